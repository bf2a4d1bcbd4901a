package com.rendatra.casttotv.chromecast.my_interface;

public interface ItemOnClickListener {
    void onItemClick(int position);
}
