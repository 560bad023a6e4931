// Stand-in for a Moloco SDK callback type (obfuscated name kept).
package com.moloco.sdk.internal.publisher

interface i
