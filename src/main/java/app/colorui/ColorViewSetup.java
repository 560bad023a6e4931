/*
 * Coroutine body that configures a ColorView once. It attaches the lifecycle listener and
 * category, then either prepares replay playback or binds the session directly, and finally
 * applies the background color and shadow style. create copies all eight captured values into a
 * new instance for each continuation, and invoke runs that copy's invokeSuspend with Unit. In
 * replay mode the texture controller's renderers are reset before the replay listener is attached;
 * without a controller, only the replay data, pause flag, frame rate and listener are set. The
 * body never suspends.
 */
package app.colorui;


import app.color3.ColorSession;
import app.color3.IconStyle;
import callbacks.LifecycleCallbacks;
import app.colorview.ReplayListener;
import app.mosaic.ColorMeshRenderer;
import app.mosaic.ColorTextureController;
import app.mosaic.ShadowProgram;
import app.mosaic.SketchRenderer;

import com.melnelia.color.view.ColorView;
import com.melnelia.housecolor.analysis.ColorSourceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorViewSetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final long $backgroundColor;
    public final boolean $replayEnabled;
    public final ColorSession $replayData;
    public final ReplayListener $replayListener;
    public final IconStyle $shadowType;
    public final ColorSourceData $sourceData;
    public final LifecycleCallbacks $listener;
    public final ColorView $view;

    /**
     * Every captured value goes into a final field, so create can rebuild an identical body for
     * each new continuation.
     */
    public ColorViewSetup(ColorView view, LifecycleCallbacks listener, ColorSourceData sourceData, boolean replayEnabled, ColorSession replayData, ReplayListener replayListener, long backgroundColor, IconStyle shadowType, kotlin.coroutines.Continuation continuation2) {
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ColorViewSetup(this.$view, this.$listener, this.$sourceData, this.$replayEnabled, this.$replayData, this.$replayListener, this.$backgroundColor, this.$shadowType, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorViewSetup) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.$view.setListener(this.$listener);
        ColorView colorView = this.$view;
        ColorSourceData colorSourceData = this.$sourceData;
        // A null sourceData still makes the call, passing null as the category instead of skipping
        // it.
        colorView.setCategoryId(colorSourceData != null ? colorSourceData.getCategory() : null);
        if (this.$replayEnabled) {
            // replay mode: reset the renderers before playback starts
            this.$view.setReplayData(this.$replayData);
            // Playback starts unpaused whatever the view's earlier pause state was.
            this.$view.paused = false;
            this.$view.setFrameRate(120);
            ColorTextureController colorTextureController = this.$view.getColorController();
            ColorTextureController colorTextureController2 = this.$view.getColorController();
            // Without OpenGL renderers there is nothing to reset.
            if (colorTextureController != null) {
            ShadowProgram shadowProgram = colorTextureController.getEffectRenderer();
            // The effect renderer's texture unit, texture id and size are zeroed first; the
            // overlay, mosaic and color renderers are reset afterwards in the same block.
            shadowProgram.textureUnit = 0;
            shadowProgram.textureId = 0;
            shadowProgram.setWidth(0); shadowProgram.setHeight(0);
            colorTextureController2.getOverlayRenderer().setEnabled(false);
            SketchRenderer sketchRenderer = colorTextureController.getMosaicRenderer();
            // Hides the mosaic number layer and mask and resets its view transform, so replay
            // begins from an untransformed view.
            colorTextureController2.getMosaicRenderer().getNumberRenderer().setVisible(false);
            sketchRenderer.setMaskVisible(false);
            colorTextureController2.getMosaicRenderer().getViewState().resetTransform();
            ColorMeshRenderer colorMeshRenderer = colorTextureController.getColorRenderer();
            // Clearing is switched on before the color renderer notifies its listener, so the
            // listener observes it already enabled.
            colorTextureController2.getColorRenderer().setClearEnabled(true);
            colorMeshRenderer.notifyListener();
            colorTextureController.getColorRenderer().setAnimDuration(548);
            // The mosaic renderer is marked initialized and the controller hidden only after every
            // other renderer setting is in place.
            colorTextureController2.getMosaicRenderer().setInitialized(true);
            colorTextureController.setVisible(false);
            }
            // Attached after the reset in both the controller and the no-controller case.
            this.$view.setReplayListener(this.$replayListener);
        } else {
            // Without replay, the same session object is bound directly with true and no renderer
            // state is reset.
            this.$view.bindSession(this.$replayData, true);
        }
        // Keeps the upper 32 bits of the packed long as the int color, e.g. 0xFF112233_00000000L
        // becomes 0xFF112233; the lower 32 bits are dropped.
        this.$view.setRenderBackgroundColor((int) (this.$backgroundColor >>> 32));
        // Applied in both branches, after the mode-specific setup.
        this.$view.setShadowType(this.$shadowType);
        return Unit.INSTANCE;
    }
}
