// Stand-in for the Moloco SDK's privacy-click callback type (obfuscated name kept).
package com.moloco.sdk.internal.publisher.nativead

interface e
