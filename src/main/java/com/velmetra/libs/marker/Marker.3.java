package com.velmetra.libs.marker;

// 空的标记接口
public interface Marker {
}
