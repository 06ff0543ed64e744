package com.velmetra.libs.marker;

import com.velmetra.libs.core.Base;

// 空的标记接口
/**
 * Interface with no methods. Implementing it adds no behaviour.
 * Adds no members to Base; it only tags implementing types.
 */
public interface Marker extends Base {

}
