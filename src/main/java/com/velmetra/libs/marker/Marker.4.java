package com.velmetra.libs.marker;

public interface Marker {
}
