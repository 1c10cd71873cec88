// Stand-in for BRVAH 2.x (com.chad.library), not served here: only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
