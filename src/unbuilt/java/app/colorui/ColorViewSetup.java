package app.colorui;

import androidx.compose.ui.graphics.ColorKt;

import app.color3.ColorSession;
import app.color3.IconStyle;
import app.colorview.LifecycleCallbacks;
import app.colorview.ReplayListener;
import app.mosaic.ColorMeshRenderer;
import app.mosaic.ColorTextureController;
import app.mosaic.ShadowProgram;
import app.mosaic.SketchRenderer;

import com.melnelia.color.view.ColorView;
import com.melnelia.housecolor.analysis.ColorSourceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that configures the view once. It never suspends, and create copies every
 * captured argument for each new continuation.
 */
public final class ColorViewSetup extends on.i implements Function2 {
    public final long $backgroundColor;
    public final boolean $replayEnabled;
    public final ColorSession $replayData;
    public final ReplayListener $replayListener;
    public final IconStyle $shadowType;
    public final ColorSourceData $sourceData;
    public final LifecycleCallbacks $listener;
    public final ColorView $view;

    public ColorViewSetup(ColorView view, LifecycleCallbacks listener, ColorSourceData sourceData, boolean replayEnabled, ColorSession replayData, ReplayListener replayListener, long backgroundColor, IconStyle shadowType, mn.a_2 continuation2) {
        super(2, continuation2);
        this.$view = view;
        this.$listener = listener;
        this.$sourceData = sourceData;
        this.$replayEnabled = replayEnabled;
        this.$replayData = replayData;
        this.$replayListener = replayListener;
        this.$backgroundColor = backgroundColor;
        this.$shadowType = shadowType;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        return new ColorViewSetup(this.$view, this.$listener, this.$sourceData, this.$replayEnabled, this.$replayData, this.$replayListener, this.$backgroundColor, this.$shadowType, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorViewSetup) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        this.$view.setListener(this.$listener);
        ColorView colorView = this.$view;
        ColorSourceData colorSourceData = this.$sourceData;
        // Without source data, the category id is set to null.
        colorView.setCategoryId(colorSourceData != null ? colorSourceData.category : null);
        // Only replay mode resets the renderers and attaches the replay listener. Otherwise the
        // session is bound directly.
        if (this.$replayEnabled) {
            // replay mode: reset the renderers before playback starts
            this.$view.setReplayData(this.$replayData);
            this.$view.paused = false;
            this.$view.setFrameRate(120);
            // Both locals read the same field with no call in between, so writes through either
            // reach one controller.
            ColorTextureController colorTextureController = this.$view.textureController;
            ColorTextureController colorTextureController2 = this.$view.textureController;
            ShadowProgram shadowProgram = colorTextureController.effectRenderer;
            shadowProgram.textureUnit = 0;
            shadowProgram.textureId = 0;
            shadowProgram.setSize(0, 0);
            colorTextureController2.overlayRenderer.smoothLine = false;
            SketchRenderer sketchRenderer = colorTextureController.mosaicRenderer;
            colorTextureController2.mosaicRenderer.overlayRenderer.hasOverlay = false;
            sketchRenderer.overlayVisible = false;
            colorTextureController2.mosaicRenderer.reset();
            ColorMeshRenderer colorMeshRenderer = colorTextureController.colorRenderer;
            colorTextureController2.colorRenderer.active = true;
            // The listener is notified after active is set, so it observes the active renderer.
            colorMeshRenderer.notifyListener();
            colorTextureController.colorRenderer.animDuration = 548;
            colorTextureController2.mosaicRenderer.ready = true;
            colorTextureController.visible = false;
            // The replay listener is attached last, after every renderer reset above.
            this.$view.setReplayListener(this.$replayListener);
        } else {
            // The same session object is passed here as in replay mode, with the flag set to true.
            this.$view.bindSession(this.$replayData, true);
        }
        // Background color and shadow type are applied in both modes, after the mode-specific
        // setup.
        this.$view.setRenderBackgroundColor(ColorKt.j(this.$backgroundColor));
        this.$view.setShadowType(this.$shadowType);
        return Unit.INSTANCE;
    }
}
