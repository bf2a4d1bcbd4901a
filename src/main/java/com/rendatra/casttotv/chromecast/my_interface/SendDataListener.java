package com.rendatra.casttotv.chromecast.my_interface;

public interface SendDataListener {
    void sendData(String query);
}
