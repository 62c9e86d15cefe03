package com.android.shuru.sirius.conferencing;

public final class R {

    private R() {
    }

}
