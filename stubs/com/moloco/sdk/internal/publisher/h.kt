// Stand-in for the Moloco SDK's shown-ad record type (obfuscated name kept).
package com.moloco.sdk.internal.publisher

interface h
