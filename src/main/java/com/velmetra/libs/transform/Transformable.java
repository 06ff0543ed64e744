package com.velmetra.libs.transform;

public interface Transformable {

}
