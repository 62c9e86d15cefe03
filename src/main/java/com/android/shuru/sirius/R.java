package com.android.shuru.sirius;

public final class R {

    private R() {
    }

}
