/*
 * Callback that hands a clicked tip over as the Tips object itself.
 */
package com.norvalin.bettingtips.Adapters;

import com.norvalin.bettingtips.Model.Tips;

public interface PremiumInterface {
    public void onItemClick(Tips tips);
}
