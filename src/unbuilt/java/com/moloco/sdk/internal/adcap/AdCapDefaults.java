package com.moloco.sdk.internal.adcap;

import go.k0_2;
import go.v0_2;

import coroutine.context.e;
import coroutine.context.o_2;

public abstract class AdCapDefaults {

   public static final e adCapScope;

   static {
       // Reading the singleton makes sure its class is initialized before the scope is built.
       v0_2 instance = v0_2.a;
       // Built once when the class loads; every user shares this one scope.
       adCapScope = k0_2.c(o_2.a);
   }
}
