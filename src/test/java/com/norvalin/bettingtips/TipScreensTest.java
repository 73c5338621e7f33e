/*
 * Host tests of the tip screens against the local tips server: each category's current free tips,
 * pending on an empty list, a refused connection or a 500 answer, and the past tips screen merging
 * every category's results with their status.
 */
package com.norvalin.bettingtips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import stubs.TipsServer;

public class TipScreensTest extends HostTest {

    @Test
    public void eachCategoryScreenShowsItsCurrentFreeTips() throws Exception {
        // Expected rows per dashboard position, each as game|date|country|pick|odds in the
        // server's order, since each category screen makes one call.
        List<List<String>> expected = List.of(
                List.of("Brentford - Fulham|2026-12-19|England|GG|1.72", "Girona - Sevilla|2026-12-19|Spain|GG|1.80"),
                List.of("Utrecht - Twente|2026-12-19|Netherlands|Over 1.5|1.30", "Braga - Guimaraes|2026-12-20|Portugal|Over 1.5|1.35"),
                List.of("Salzburg - Sturm|2026-12-19|Austria|Over 2.5|1.70", "Basel - Servette|2026-12-20|Switzerland|Over 2.5|1.85"),
                List.of("Hearts - Hibernian|2026-12-19|Scotland|1X|1.40", "PAOK - Aris|2026-12-20|Greece|1X|1.25"));
        Activity dashboard = launch();
        for (int row = 0; row < expected.size(); row++) {
            ((RecyclerView) dashboard.findViewById(R.id.oneRecycler)).getChildAt(row).performClick();
            Activity screen = next().get();
            // With one call, the progress bar goes only when that answer arrives, so the rows are
            // final once it has.
            waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            assertEquals(View.GONE, screen.findViewById(R.id.title).getVisibility());
            assertEquals(expected.get(row), rows(screen.findViewById(R.id.rvl)));
        }
    }

    @Test
    public void anEmptyListShowsPending() throws Exception {
        // Replaces this test's copy of the data with one line that has a result; the next test's
        // setup copies the full data back.
        Files.write(tipsData, List.of("dc,no,2026-12-12,Norway,Molde - Brann,X2,1.60,Won"));
        eachCategoryShowsPending();
    }

    @Test
    public void aFailedCallOrAnErrorAnswerShowsPending() throws Exception {
        InetSocketAddress address = tipsServer.getAddress();
        // With the server stopped, calls fail to connect and reach onFailure.
        tipsServer.stop(0);
        try {
            eachCategoryShowsPending();
            HttpServer failing = HttpServer.create(address, 0);
            failing.createContext("/", exchange -> {
                // A 500 with no body gives Retrofit a null body, which is the pending path in
                // onResponse.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            failing.start();
            try {
                eachCategoryShowsPending();
            } finally {
                failing.stop(0);
            }
        } finally {
            // Restarts on the same port, because the base URL, held in the system property and
            // fixed in the RetrofitClient singleton, keeps pointing there for later tests.
            tipsServer = TipsServer.start(tipsData, address.getPort());
        }
    }

    private static void eachCategoryShowsPending() throws Exception {
        Activity dashboard = launch();
        for (int row = 0; row < 4; row++) {
            ((RecyclerView) dashboard.findViewById(R.id.oneRecycler)).getChildAt(row).performClick();
            Activity screen = next().get();
            waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            // The title must show only the pending text, and the list no rows.
            assertEquals(List.of(screen.getString(R.string.pending)), texts(screen.findViewById(R.id.title)));
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.rvl)).getChildCount());
        }
    }

    @Test
    public void pastTipsShowEveryCategorysResultsWithTheirStatus() throws Exception {
        Activity dashboard = launch();
        ((ViewGroup) dashboard.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        Activity screen = next().get();
        RecyclerView list = screen.findViewById(R.id.rvl);
        // The four calls answer in any order, so the test waits for all five rows and compares
        // them sorted; each row ends with its status.
        waitFor(() -> list.getChildCount() == 5);
        assertEquals(List.of(
                        "Genk - Gent|2026-12-12|Belgium|Over 1.5|1.32|Won",
                        "Lens - Nantes|2026-12-12|France|GG|1.90|Lost",
                        "Mainz - Freiburg|2026-12-12|Germany|GG|1.75|Won",
                        "Midtjylland - Brondby|2026-12-12|Denmark|Over 2.5|1.80|Lost",
                        "Molde - Brann|2026-12-12|Norway|X2|1.60|Won"),
                rows(list).stream().sorted().toList());
    }
}
