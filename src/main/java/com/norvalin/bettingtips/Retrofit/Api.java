/*
 * Declares Retrofit GET endpoints for current, past and premium tip lists. Each path is resolved
 * against the base URL of the Retrofit instance that builds this interface. Each method returns a
 * Call<AllDataResponse>, which sends no request until it is executed or enqueued.
 */
package com.norvalin.bettingtips.Retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {
        @GET("fetch-dc.php")
        Call<AllDataResponse> getDoubleChanceGames();

        @GET("fetch-two-five.php")
        Call<AllDataResponse> getTwoFiveGames();

        @GET("fetch-one-five.php")
        Call<AllDataResponse> getOneFiveGames();

        @GET("fetch-gg.php")
        Call<AllDataResponse> getGoalGoalGames();

        // OLD TIPS =================================================
        @GET("fetch-gg-results.php")
        Call<AllDataResponse> getOldGGGames();

        @GET("fetch-one-five-results.php")
        Call<AllDataResponse> getOldOneGames();

        /**
         * Path names do not follow one pattern: this one uses an old- prefix where others use a
         * -results suffix.
         */
        @GET("fetch-old-two-five.php")
        Call<AllDataResponse> getOldTwoGames();



        @GET("fetch-old-dc-tips.php")
        Call<AllDataResponse> getOldDCGames();


        // Premium Matches =================================================
        @GET("fetch-one-five-premium.php")
        Call<AllDataResponse> getOnePremiumGames();


        @GET("fetch-dc-premium.php")
        Call<AllDataResponse> getDCPremiumGames();

}
