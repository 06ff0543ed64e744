/*
 * Groups typed constants in an interface, so every field is implicitly public, static and final.
 * Most are null references of graphics, text and numeric types, with five boxed integers and two
 * points.
 */
package com.velmetra.libs.callbacks;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.velmetra.libs.transform.Scale;

public interface PropertyConstants {

  PointF point1 = null;
  Float float1 = null;
  PointF point2 = null;
  Path path = null;
  Float float2 = null;
  Float float3 = null;
  Float float4 = null;
  Float float5 = null;
  ColorFilter colorFilter = null;
  Float float6 = null;
  Float float7 = null;
  Float float8 = null;
  Float float9 = null;
  Float float10 = null;
  Float float11 = null;
  Integer[] integers = null;
  Float float12 = null;
  Float float13 = null;
  Float float14 = null;
  Float float15 = null;
  Typeface typeface = null;
  Float float16 = null;
  Float float17 = null;
  Float float18 = null;
  Scale scale = null;
  Float float19 = null;
  Float float20 = null;
  Float float21 = null;
  Bitmap bitmap = null;
  CharSequence text = null;
  Float float22 = null;
  Float float23 = null;
  PointF point3 = null;
  Float float24 = null;
  Float float25 = null;

  /**
   * Autoboxing goes through Integer.valueOf, so these values 1 to 5 share the cached Integer
   * instances.
   */
  Integer intValue1 = 1;
  Integer intValue2 = 2;
  Integer intValue3 = 3;
  Integer intValue4 = 4;
  Integer intValue5 = 5;

  /**
   * Only the references are final: these PointF objects stay mutable and are shared by every user
   * of the interface.
   */
  PointF point4 = new PointF();
  PointF point5 = new PointF();

}
