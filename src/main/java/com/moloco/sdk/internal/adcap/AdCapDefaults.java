package com.moloco.sdk.internal.adcap;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

public abstract class AdCapDefaults {

   public static final CoroutineScope adCapScope;

   static {
       // Reading the singleton makes sure its class is initialized before the scope is built.
       Dispatchers instance = Dispatchers.INSTANCE;
       // Built once when the class loads; every user shares this one scope.
       adCapScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
   }
}
