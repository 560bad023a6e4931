package com.moloco.sdk;

import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class Point2 extends
    com.google.protobuf.b0_2 {

  public Point2() {
  }
  public static final int X_FIELD_NUMBER = 1;
  private float x_;
  public static void setX(
      Point2 proto,
      float value) {
    proto.x_ = value;
  }
  public static final int Y_FIELD_NUMBER = 2;
  private float y_;
  public static void setY(
      Point2 proto,
      float value) {
    proto.y_ = value;
  }

  public static PointBuilder newBuilder() {
    return (PointBuilder) DEFAULT_INSTANCE.l();
  }

  @java.lang.Override
  public final java.lang.Object m(int method) {
    switch (dispatch.MethodIndex.ordinal(method)) {
      // new mutable instance
      case 3: {
        return new Point2();
      }
      // new builder
      case 4: {
        return new PointBuilder((DEFAULT_INSTANCE));
      }
      // is initialized
      case 0: {
        return (byte) 1;
      }
      // set memoized is initialized
      case 1: {
        return null;
      }
      // build message info
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {"", ""};
          java.lang.String info =
              "";
          return new i1(DEFAULT_INSTANCE, info, objects);
      }
      // get default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // get parser
      case 6:
        e1_2 parser = PARSER;
        if (parser == null) {
          synchronized (Point2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.a0_2();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }


  private static final Point2 DEFAULT_INSTANCE;
  static {
    Point2 defaultInstance = new Point2();
    com.google.protobuf.b0_2.z(
        Point2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile e1_2 PARSER;
}
