/*
 * Bundles many small update callbacks into one Function1 type, choosing the behavior by an integer
 * kind. Kinds 0 to 20 each have their own branch, and any other kind runs one frame of a confetti
 * simulation. Each branch casts the four stored values to the types it needs, so the argument
 * order used at construction must match the kind, or a ClassCastException is thrown when the
 * callback runs. Most branches evaluate expressions against a resolver and push the result into a
 * div widget. Kinds 8, 9, 10, 15, 17, 20 and the confetti branch also read the invoke argument.
 */
package app.ui

import android.graphics.Rect
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.view.ViewCompat
import validation.InputValidator
import app.util4.CommonUtils
import app.view.ViewStyler
import arrays.ArrayMutationHandler
import com.moloco.sdk.publisher.MediationInfo
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivSelectView
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.internal.widget.tabs.TabView
import confetti.AbsolutePosition
import confetti.ConfettiSystem
import confetti.RelativePosition
import confetti.RenderedParticle
import container.ContainerBinder
import binding.BindingContext
import divmodel.DivBase
import divmodel.DivGallery
import divmodel.DivImage
import divmodel.DivIndicator
import divmodel.DivMode
import divmodel.DivPaddings
import divmodel.SelectInput as DivSelect
import divmodel.DivSeparator
import divmodel.DividerStyle
import divmodel.FontWeightValue
import divmodel.GradientSpec
import divmodel.HorizontalAlignment
import divdata.DivSizeUnit as SizeUnit
import divmodel.TabTitleStyle
import divmodel.VerticalAlignment
import nk.Expression
import expression.ExpressionResolver
import divfonts.ColorMesh
import gallery.GalleryBinder
import geometry.Vector
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import io.ktor.http.HttpMessageBuilder as RequestHeaders
import mk.ParsedValue
import separator.SeparatorBinder
import spawning.Particle
import tabs.TabsBinder
import masks.InputMask as TextState
import ui.binding.DivStateHolder
import variables.Variable

/**
 * Single-argument callback whose work is selected by [kind]; the four stored values
 * are interpreted differently for each kind.
 */
class ViewUpdateAction(
    val receiver: Any?,
    val target: Any?,
    val context: Any?,
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores the binder as receiver, the validators as target, the Div2View as context and the
     * input view as payload, all under kind 9, which is the layout that branch 9 casts back.
     */
    constructor(view: Div2View, inputView: DivInputView, validators: ArrayList<*>, binder: DivStateHolder) :
        this(binder, validators, view, inputView, 9)

    /**
     * Only payloadResolver is kept; the resolver parameter is accepted but not stored.
     */
    constructor(
        parsedValue: ParsedValue,
        resolver: ExpressionResolver,
        target: Any?,
        context: Any?,
        payloadResolver: ExpressionResolver,
        kind: Int
    ) : this(parsedValue, target, context, payloadResolver, kind)

    /**
     * Branches that end in Unit discard the result of their last call; kind 17 returns the
     * Variable it was given.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (receiver as com.google.firebase.messaging.p_2).k(
                target as View,
                context as Div2View,
                payload as DivBase,
                p1 as DivMode
            )
            Unit
        }
        1 -> {
            // The resolved divider insets are copied onto the layout's four fields, and
            // requestLayout is called so that the new margins are measured and drawn.
            val view = context as DivLinearLayout
            val insets = ContainerBinder.resolveDividerMargins(target as ContainerBinder, receiver as DivPaddings, view.resources, payload as ExpressionResolver)
            view.q = insets.left
            view.r = insets.right
            view.o = insets.top
            view.p = insets.bottom
            view.requestLayout()
            Unit
        }
        2 -> (target as DivLinearLayout).setShowDividers(
            ContainerBinder.resolveShowDividers(context as ContainerBinder, receiver as DividerStyle, payload as ExpressionResolver)
        )
        3 -> {
            DivStateHolder.applyGridSpans(target as View, context as ExpressionResolver, payload as divmodel.BaseDiv)
            Unit
        }
        // The grid's gravity is rebuilt from both alignment expressions each time, so a change to
        // either one re-evaluates the pair.
        4 -> (receiver as DivGridLayout).setGravity(
            com.facebook.applinks.b_2.J(
                (target as Expression).evaluate(context as ExpressionResolver) as HorizontalAlignment,
                (payload as Expression).evaluate(context) as VerticalAlignment
            )
        )
        5 -> {
            (receiver as CopyRowContent).applyFilters(
                target as DivImageView,
                context as BindingContext,
                (payload as DivImage).filters
            )
            Unit
        }
        6 -> {
            com.moloco.sdk.internal.db.f_2.i(
                target as DivPagerIndicatorView,
                context as ExpressionResolver,
                payload as DivIndicator
            )
            Unit
        }
        // The size expression may resolve to null, which is passed on unchanged as a Long?.
        7 -> {
            com.facebook.applinks.b_2.l(
                receiver as DivInputView,
                (target as Expression).evaluate(context as ExpressionResolver) as Long?,
                payload as SizeUnit
            )
            Unit
        }
        8 -> {
            // A null Editable is treated as empty text.
            val next = (p1 as Editable?)?.toString().orEmpty()
            @Suppress("UNCHECKED_CAST")
            val state = receiver as Ref.ObjectRef<TextState?>
            val active = state.element
            // The mask reformats only when its current formatted value differs from the edited
            // text, which stops the setText below from re-entering this branch and rewriting the
            // field again.
            if (active != null && active.formattedValue() != next) {
                val input = context as DivInputView
                // The change is computed from the view's current text and caret, after which the
                // view text and selection are replaced with the mask's result.
                active.applyChange(input.text?.toString().orEmpty(), input.selectionStart)
                input.setText(active.formattedValue())
                input.setSelection(active.cursorPosition)
                @Suppress("UNCHECKED_CAST")
                val callback = payload as ((String) -> Unit)
                // The payload callback gets the formatted (masked) text, while the target callback
                // below gets the raw value.
                callback.invoke(active.formattedValue())
            }
            // With a mask, its raw value has commas replaced by dots, so "12,5" becomes "12.5";
            // without a mask, the plain edited text is reported.
            val value = state.element
                ?.rawValue()
                ?.replace(',', '.')
                ?: next
            @Suppress("UNCHECKED_CAST")
            (target as ((String) -> Unit)).invoke(value)
            Unit
        }
        9 -> {
            @Suppress("UNCHECKED_CAST")
            DivStateHolder.applyLabelFor(
                receiver as DivStateHolder,
                (target as List<InputValidator>)[(p1 as Number).toInt()],
                (payload as DivInputView).text.toString(),
                payload,
                context as Div2View
            )
            Unit
        }
        10 -> {
            // The same index picks both the displayed text and the option whose value expression
            // is reported, so the two lists must be in the same order.
            val index = (p1 as Number).toInt()
            val view = receiver as DivSelectView
            @Suppress("UNCHECKED_CAST")
            view.setText((target as List<CharSequence>)[index])
            // The value is pushed only when valueUpdater is set; the text is updated either way.
            view.valueUpdater?.invoke(
                (context as DivSelect).options[index].value.evaluate((payload as BindingContext).expressionResolver) as String
            )
            Unit
        }
        11 -> {
            // The line height is first converted for the view's metrics and unit, then passed with
            // the same unit to the call used by kind 7.
            val lineHeight = ((receiver as Expression).evaluate(target as ExpressionResolver) as Number).toLong()
            val sizeUnit = (context as DivSelect).fontSizeUnit.evaluate(target) as SizeUnit
            val view = payload as DivSelectView
            view.setLineHeight(com.facebook.applinks.b_2.D0(lineHeight, view.resources.displayMetrics, sizeUnit))
            com.facebook.applinks.b_2.l(view, lineHeight, sizeUnit)
            Unit
        }
        12 -> {
            // A missing font family gives a null family, which is passed to getTypeface together
            // with the resolved weight.
            val family = (context as DivSelect).fontFamily?.evaluate(payload as ExpressionResolver) as String?
            val div2Builder = (receiver as com.google.firebase.messaging.p_2).d as ColorMesh
            val weight = context.fontWeight.evaluate(payload as ExpressionResolver) as FontWeightValue
            (target as DivSelectView).setTypeface(div2Builder.getTypeface(family, weight))
            Unit
        }
        13 -> {
            SeparatorBinder.applySeparatorStyle(target as DivSeparatorView, context as DivSeparator, payload as ExpressionResolver)
            Unit
        }
        14 -> {
            (receiver as ViewStyler).applyLinearGradient(
                target as DivLineHeightTextView,
                ((context as GradientSpec).angle.evaluate(payload as ExpressionResolver) as Number).toLong(),
                context.colors.resolveAll(payload)
            )
            Unit
        }
        15 -> {
            // p1 is the request builder, which receives the user-agent header first and then the
            // app-bundle header taken from the payload.
            val builder = p1 as RequestHeaders
            CommonUtils.putUserAgentHeader(
                builder,
                (target as com.moloco.sdk.internal.services.p_2).e,
                context as MediationInfo
            )
            builder.headers.append("X-Moloco-App-Bundle", (payload as com.moloco.sdk.internal.services.k).a)
            Unit
        }
        16 -> {
            (receiver as GalleryBinder).bindGallery(
                target as DivRecyclerView,
                context as DivGallery,
                payload as BindingContext
            )
            Unit
        }
        17 -> {
            val next = p1 as Variable
            val holder = target as ArrayMutationHandler
            // A null receiver index means appending at the end; valid indexes run from 0 to the
            // size inclusive, so with 3 items index 3 inserts last and index 4 is reported as out
            // of bounds.
            val index = (receiver as Int?) ?: ArrayMutationHandler.sizeOf(next)
            if (index < 0 || index > ArrayMutationHandler.sizeOf(next)) {
                ArrayMutationHandler.reportIndexOutOfBounds(holder, next, index, context as Div2View)
            } else {
                ArrayMutationHandler.mutate(holder, next, ArrayInsertion(index, payload))
            }
            next
        }
        18 -> {
            TabsBinder.applyTitleStyle(
                (target as DivTabsLayout).titleLayout,
                context as ExpressionResolver,
                payload as TabTitleStyle? ?: TabsBinder.DEFAULT_TITLE_STYLE
            )
            Unit
        }
        19 -> {
            val current = receiver as DivPaddings
            val start = current.start
            val end = current.end
            val view = target as TabView
            val metrics = payload as DisplayMetrics
            val resolver = context as ExpressionResolver
            // Start/end paddings take over from left/right as soon as either one is set.
            val (left, top, right, bottom) = if (start == null && end == null) {
                listOf(
                    current.left.evaluate(resolver) as Long?,
                    current.top.evaluate(resolver) as Long?,
                    current.right.evaluate(resolver) as Long?,
                    current.bottom.evaluate(resolver) as Long?
                )
            } else {
                listOf(
                    start?.evaluate(resolver) as Long?,
                    current.top.evaluate(resolver) as Long?,
                    end?.evaluate(resolver) as Long?,
                    current.bottom.evaluate(resolver) as Long?
                )
            }
            // Relative padding puts the first and third values on the start and end sides, so they
            // swap in right-to-left layouts; null values are converted by the same helper as the
            // others.
            ViewCompat.setPaddingRelative(
                view,
                com.facebook.applinks.b_2.F(left, metrics),
                com.facebook.applinks.b_2.F(top, metrics),
                com.facebook.applinks.b_2.F(right, metrics),
                com.facebook.applinks.b_2.F(bottom, metrics)
            )
            Unit
        }
        20 -> {
            val scope = p1 as GraphicsLayerScope
            // The receiver animatable drives both rotationX and rotationZ, so the two always share
            // the same angle.
            scope.rotationX = ((receiver as Animatable<*, *>).value as Number).toFloat()
            scope.rotationZ = (receiver.value as Number).toFloat()
            scope.alpha = ((target as Animatable<*, *>).value as Number).toFloat()
            scope.cameraDistance = ((context as Animatable<*, *>).value as Number).toFloat()
            scope.translationX = ((payload as Animatable<*, *>).value as Number).toFloat()
            Unit
        }
        else -> {
            // Advances every confetti system by the time since the previous frame and
            // publishes the particles that are currently inside the draw area.
            val frameTime = (p1 as Number).toLong()
            @Suppress("UNCHECKED_CAST")
            val delta = with(receiver as MutableState<Long>) {
                if (value > 0L) frameTime - value else 0L
            }.also { (receiver as MutableState<Long>).value = frameTime }
            @Suppress("UNCHECKED_CAST")
            val emitters = (context as Ref.ObjectRef<List<ConfettiSystem>?>).element
                ?: throw UninitializedPropertyAccessException("lateinit property partySystems has not been initialized")
            val rendered = emitters.map { system ->
                val party = system.party
                // A system stays silent until party.delay milliseconds have passed since its
                // creation; until then it neither spawns nor moves particles.
                if (System.currentTimeMillis() - system.createdAt < party.delay) {
                    emptyList<RenderedParticle>()
                } else {
                    val state = system.emitter
                    val maxDuration = state.timing.durationMs
                    val particles = system.activeParticles
                    if ((maxDuration <= 0L || !(state.elapsedMs >= maxDuration) || particles.size != 0) && !system.enabled) {
                        particles.size
                    }
                    // The delta is divided by 1000 to give deltaSeconds, so 16 becomes 0.016 for
                    // every timing and physics step below.
                    val deltaSeconds = delta / 1000f
                    val bounds = (payload as MutableState<*>).value as Rect
                    // Only an enabled system spawns new particles and advances its elapsed time,
                    // but existing particles keep moving either way.
                    if (system.enabled) {
                        state.accumulatedSeconds += deltaSeconds
                        val spawn = state.timing
                        val durationMs = spawn.durationMs
                        val durationFloat = durationMs.toFloat()
                        val durationSeconds = durationFloat / 1000f
                        val elapsed = state.elapsedMs
                        // On the very first step, if one delta is longer than the whole emission
                        // duration, the accumulated time is capped at that duration so that a long
                        // stall cannot release more particles than the duration allows.
                        if (elapsed == 0f && deltaSeconds > durationSeconds) {
                            state.accumulatedSeconds = durationSeconds
                        }
                        val accumulated = state.accumulatedSeconds
                        val interval = spawn.interval
                        // A duration of 0 means emission never ends; otherwise spawning stops once
                        // the elapsed milliseconds reach the duration.
                        val spawnCount = if (
                            accumulated >= interval &&
                            (durationMs == 0L || !(elapsed >= durationFloat))
                        ) {
                            val random = state.random
                            // One particle is created per whole interval accumulated; for example,
                            // 0.05 s with an interval of 0.02 s gives 2 particles, and the modulo
                            // below carries the leftover 0.01 s into the next frame.
                            val created = (1..(accumulated / interval).toInt()).map {
                                val template = party.sizes[random.nextInt(party.sizes.size)]
                                val position = party.position
                                // A relative position is scaled by the draw area, so x 0.5 with a
                                // 1080-pixel-wide rectangle places the spawn point at 540.
                                val origin = when (position) {
                                    is AbsolutePosition -> AbsolutePosition(position.x, position.y)
                                    is RelativePosition -> AbsolutePosition(
                                        bounds.width().toFloat() * position.x.toFloat(),
                                        bounds.height().toFloat() * position.y.toFloat()
                                    )
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val location = Vector(origin.x, origin.y)
                                val width = template.sizeInDp * state.density
                                // The mass is the base mass plus a random share of mass times
                                // variance; a mass of 5 with variance 0.2 lands between 5 and 6.
                                val mass = random.nextFloat() * template.massVariance * template.mass + template.mass
                                val texture = party.shapes[random.nextInt(party.shapes.size)]
                                val color = party.colors[random.nextInt(party.colors.size)].toInt()
                                val maxSpeed = party.maxSpeed
                                var speed = party.speed
                                // A maxSpeed of -1 means fixed speed; any other value picks a
                                // random speed between speed and maxSpeed.
                                if (maxSpeed != -1f) {
                                    speed += random.nextFloat() * (maxSpeed - speed)
                                }
                                val spread = party.spread
                                val mainAngle = party.angle
                                // With a spread, the angle is drawn between angle minus half and
                                // angle plus half; for example, angle 90 with spread 60 gives a
                                // value from 60 to 120 degrees.
                                val angle = if (spread == 0) {
                                    mainAngle.toDouble()
                                } else {
                                    val half = spread / 2
                                    val low = mainAngle - half
                                    low + random.nextDouble() * (half + mainAngle - low)
                                }
                                val angleRad = Math.toRadians(angle)
                                // Velocity is split into x and y parts with cosine and sine of the
                                // chosen angle, so 90 degrees points along positive y.
                                val velocity = Vector(
                                    cos(angleRad).toFloat() * speed,
                                    speed * sin(angleRad).toFloat()
                                )
                                val rotation = party.rotation
                                // Both spin speeds share one random factor, scaled separately by
                                // the 2D and 3D multipliers.
                                val rotation2D = state.rotationFactor(rotation) * rotation.multiplier2D
                                val rotation3D = state.rotationFactor(rotation) * rotation.multiplier3D
                                Particle(
                                    location,
                                    color,
                                    width,
                                    mass,
                                    texture,
                                    party.timeToLive,
                                    party.fadeOutEnabled,
                                    velocity,
                                    party.damping,
                                    rotation3D,
                                    rotation2D,
                                    state.density
                                )
                            }
                            state.accumulatedSeconds %= spawn.interval
                            created
                        } else {
                            emptyList<Particle>()
                        }
                        // Elapsed time is kept in milliseconds, so each frame adds 1000 times
                        // deltaSeconds.
                        state.elapsedMs = 1000 * deltaSeconds + state.elapsedMs
                        particles.addAll(spawnCount)
                    }
                    particles.forEach { particle ->
                        val gravity = particle.gravity
                        // Gravity divided by mass is added to the acceleration on every frame, and
                        // the acceleration is carried over between frames.
                        val inverseMass = 1f / particle.mass
                        val acceleration = particle.acceleration
                        acceleration.x = gravity.x * inverseMass + acceleration.x
                        acceleration.y = gravity.y * inverseMass + acceleration.y
                        // The frame rate is the inverse of the delta, or 60 when the delta is 0;
                        // as a result, the move factor below equals pixelDensity whenever the
                        // delta is positive.
                        particle.frameRate = if (deltaSeconds > 0f) 1f / deltaSeconds else 60f
                        val location = particle.location
                        // A particle below the bottom of the draw area gets alpha 0 and is dropped
                        // by the removeAll below, without any further physics.
                        if (location.y > bounds.height().toFloat()) {
                            particle.alpha = 0
                        } else {
                            val velocity = particle.velocity
                            // Damping is applied after acceleration is added, so a damping below 1
                            // slows the particle every frame.
                            velocity.x = (velocity.x + acceleration.x) * particle.damping
                            velocity.y = (velocity.y + acceleration.y) * particle.damping
                            val move = particle.frameRate * deltaSeconds * particle.pixelDensity
                            location.x = velocity.x * move + location.x
                            location.y = velocity.y * move + location.y
                            // Time to live drops by the elapsed milliseconds; once it runs out, a
                            // fading particle loses about 5 alpha per frame (5 times delta times
                            // frame rate), and a non-fading one goes straight to 0.
                            particle.timeToLive -= (1000 * deltaSeconds).toLong()
                            if (particle.timeToLive <= 0L) {
                                var alpha = 0
                                if (particle.fadeOut) {
                                    val fade = 5 * deltaSeconds * particle.frameRate
                                    val faded = particle.alpha - fade.toInt()
                                    if (faded >= 0) {
                                        alpha = faded
                                    }
                                }
                                particle.alpha = alpha
                            }
                            // The 2D rotation advances once per frame and resets to 0 at 360
                            // degrees.
                            particle.rotation = particle.rotationSpeed2D * deltaSeconds * particle.frameRate + particle.rotation
                            if (particle.rotation >= 360f) {
                                particle.rotation = 0f
                            }
                            // The 3D spin shrinks rotationWidth; when it drops below 0 it resets
                            // to the full width, so scaleX moves from 1 to 0 and back to 1,
                            // reaching 0 when rotationWidth is half the width.
                            particle.rotationWidth -= abs(particle.rotationSpeed3D) * deltaSeconds * particle.frameRate
                            if (particle.rotationWidth < 0f) {
                                particle.rotationWidth = particle.width
                            }
                            particle.scaleX = abs(particle.rotationWidth / particle.width - 0.5f) * 2
                            // Alpha goes into the top byte and the RGB value into the low 24 bits;
                            // for example, alpha 128 with color 0xFF3366 gives 0x80FF3366.
                            particle.displayColor = (particle.alpha shl 24) or (particle.color and 0xffffff)
                            // Visibility is tested on the integer-truncated location against the
                            // draw rectangle.
                            particle.visible = bounds.contains(location.x.toInt(), location.y.toInt())
                        }
                    }
                    // Faded particles are removed before output, and only visible ones are
                    // emitted, with the width used for both the width and the height of each
                    // rendered particle.
                    particles.removeAll { it.alpha <= 0 }
                    particles.filter { it.visible }.map {
                        RenderedParticle(it.location.x, it.location.y, it.width, it.width, it.displayColor, it.rotation, it.scaleX, it.shape, it.alpha)
                    }
                }
            }.flatten()
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Any?>).value = rendered
            Unit
        }
    }
}
