/*
 * Callback used by MainsAdapter to report the position of a tapped row or image.
 */
package com.norvalin.bettingtips.Adapters;

public interface ShowInterface {
    void onItemClick(int pos);
}
