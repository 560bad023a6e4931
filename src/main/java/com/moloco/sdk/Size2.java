/*
 * Defines a protobuf lite message with two float fields, w and h. Static setters assign those
 * fields directly on the instance they are given. The library calls dynamicMethod and receives new
 * instances, SizeBuilder builders wrapping the shared default instance, message info, the default
 * instance or a parser made on first use. The static block registers the default instance at class
 * load, before any builder or parser can be requested.
 */
package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class Size2 extends
    com.google.protobuf.GeneratedMessageLite {

  public Size2() {
  }
  public static final int W_FIELD_NUMBER = 1;
  private float w_;
  public static void setW(
      Size2 proto,
      float value) {
    proto.w_ = value;
  }
  public static final int H_FIELD_NUMBER = 2;
  private float h_;
  public static void setH(
      Size2 proto,
      float value) {
    proto.h_ = value;
  }

  public static SizeBuilder newBuilder() {
    // The cast is valid because the library's builder request reaches case 4, which constructs a
    // SizeBuilder.
    return (SizeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  public final java.lang.Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      // new mutable instance
      case 3: {
        return new Size2();
      }
      // new builder
      case 4: {
        return new SizeBuilder((DEFAULT_INSTANCE));
      }
      // is initialized
      case 0: {
        // Always returns 1, so every instance counts as initialized.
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
        // Double-checked locking: after the first call, the volatile read skips the lock. The
        // re-read inside the lock makes sure only one parser is created and stored.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Size2.class) {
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


  private static final Size2 DEFAULT_INSTANCE;
  static {
    Size2 defaultInstance = new Size2();
    registerDefaultInstance(
        Size2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser PARSER;
}
