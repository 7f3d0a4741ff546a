package com.api.sophone.android;

public final class R {
    
}
