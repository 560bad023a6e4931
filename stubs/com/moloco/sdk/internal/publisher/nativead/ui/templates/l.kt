// Stand-in for a Moloco SDK native ad text asset (obfuscated name kept).
package com.moloco.sdk.internal.publisher.nativead.ui.templates

interface l
