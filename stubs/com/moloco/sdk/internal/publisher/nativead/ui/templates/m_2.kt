// Stand-in for a Moloco SDK native ad media asset (obfuscated name kept).
package com.moloco.sdk.internal.publisher.nativead.ui.templates

interface m_2
