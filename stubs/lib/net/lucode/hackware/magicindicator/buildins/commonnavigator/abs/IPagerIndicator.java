// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * The library's version takes page positions and offsets, not views.
 */
public interface IPagerIndicator {
    /** Marks the title view of the selected page. */
    void onPageSelected(View titleView);
}
