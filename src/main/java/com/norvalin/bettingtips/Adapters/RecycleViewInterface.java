/*
 * Callback used by BillingAdapter to report a tapped row's adapter position.
 */
package com.norvalin.bettingtips.Adapters;

public interface RecycleViewInterface {
    void onItemClick(int position);
}
