package com.rendatra.casttotv.chromecast.my_interface;

/**
 * type 1 is the arrow icon of a row, type 2 the whole row.
 */
public interface ItemSearchOnClickListener {
    void onClick(int position, int type);
}
