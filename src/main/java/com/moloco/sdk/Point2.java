/*
 * Defines a protobuf lite message with two float fields, x and y. Static setters write those
 * fields directly on a given instance. The library drives the class through dynamicMethod, which
 * returns new instances, PointBuilder builders tied to the shared default instance, message info,
 * the default instance or a parser created on first use. The static block registers the default
 * instance when the class loads, so it exists before any builder or parser is requested.
 */
package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class Point2 extends
    com.google.protobuf.GeneratedMessageLite {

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
    // The cast holds because the library's builder request lands in case 4, which returns a
    // PointBuilder.
    return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  public final java.lang.Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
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
        // Every call returns 1, so the library treats each instance as initialized.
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
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // get default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // get parser
      case 6:
        // The volatile field is read once without locking. The second read under the lock stops
        // two threads from each creating a parser and publishing it.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Point2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    registerDefaultInstance(
        Point2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser PARSER;
}
