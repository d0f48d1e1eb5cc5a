/*
 * A row of single-digit numeric EditText boxes for entering a code, with one overlay view laid
 * over them. Children 0 to count-1 are the boxes and child count is the overlay, and layout,
 * drawing and focus handling all rely on that order. Every text change calls refreshState, which
 * joins the digits, reports them to listener, then focuses the first empty box. Once all boxes are
 * filled, refreshState instead disables every box and hides the keyboard. Releasing delete clears
 * the rightmost filled box, using lastEmpty, which is recorded before each text change.
 */
package com.syririx.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.velnolix.basekt.base.appContext
import com.velnolix.basekt.ext.dpToPxFloat
import com.syririx.login.R

import java.lang.StringBuffer

/**
 * Description: 数字键盘输入框
 */

class VerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr),
    TextWatcher,
    View.OnKeyListener {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Receives the joined digits and a flag that is true only when the joined length equals count,
     * meaning every box holds one digit.
     */
    var listener: ((String, Boolean) -> Unit)? = null

    private var height = 0
    private var width = 0
    /**
     * Whether the last box was empty just before the latest text change; onKey reads it to tell a
     * delete that emptied the last box from a delete pressed on an already empty one.
     */
    private var lastEmpty = true

    private var count: Int = 4
    private var boxColor: Int = Color.BLACK
    private var textColor: Int = Color.BLACK
    private var autoFocus: Boolean = true
    private var textSize: Float = 0f
    private var boxBackgroundRes: Int = 0
    private var cursorRes: Int = 0
    private var itemWidth: Float = 0f
    private var widthRatio: Float = 0f
    private var lineColor: Int = 0
    private var lineWidth: Float = 0f

    private val paint: Paint = Paint()

    init {
        // Unset attributes fall back to these defaults: text size is 30sp converted to pixels, and
        // underlines are 2dp wide.
        context.obtainStyledAttributes(attrs, R.styleable.VerificationView).apply {
            textSize = getDimension(R.styleable.VerificationView_vvTextSize,
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        30f,
                                        appContext.resources.displayMetrics
                                    )
            )
            count = getInteger(R.styleable.VerificationView_vvTextCount, 4)
            boxBackgroundRes = getResourceId(R.styleable.VerificationView_vvBoxDrawable, 0)
            boxColor = getColor(R.styleable.VerificationView_vvBoxColor, Color.BLACK)
            textColor = getColor(R.styleable.VerificationView_vvTextColor, Color.WHITE)
            cursorRes = getResourceId(R.styleable.VerificationView_vvCursorDrawable, 0)
            autoFocus = getBoolean(R.styleable.VerificationView_vvAutoFocus, true)
            itemWidth = getDimension(R.styleable.VerificationView_vvWidth, 0f)
            widthRatio = getFloat(R.styleable.VerificationView_vvWidthRatio, 1f)
            lineColor = getColor(R.styleable.VerificationView_vvLineColor, Color.WHITE)
            lineWidth = getDimension(R.styleable.VerificationView_vvLineWidth, 2f.dpToPxFloat())
            recycle()
        }

        // A ViewGroup skips onDraw unless this flag is cleared, so the underlines would not appear
        // without it.
        setWillNotDraw(false)

        for (i in 0 until count) {
            val editText = EditText(context)
            editText.apply {
                gravity = Gravity.CENTER
                includeFontPadding = false

                // Only a color other than the black default replaces the EditText's own
                // background.
                if (boxColor != Color.BLACK) {
                    background = ColorDrawable(boxColor)
                }

                includeFontPadding = false

                // Applied after the color, so a drawable resource overrides vvBoxColor.
                if (boxBackgroundRes != 0) {
                    setBackgroundResource(boxBackgroundRes)
                }
                setEms(1)

                // Cursor drawable can only be replaced through the hidden TextView field
                cursorRes.takeIf { it != 0 }?.also { textCursorDrawable ->
                    kotlin.runCatching {
                        // If the reflective lookup or set throws, runCatching swallows it and the
                        // box keeps its default cursor.
                        val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                            .apply { isAccessible = true }
                        mCursorDrawableRes.set(this, textCursorDrawable)
                    }
                }

                inputType = InputType.TYPE_CLASS_NUMBER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerificationView.textSize)
                addTextChangedListener(this@VerificationView)
                setOnKeyListener(this@VerificationView)
                // The tag holds the box index, and onKey compares it with count - 1 to detect the
                // last box.
                tag = i

                // One character per box means the joined length equals count exactly when every
                // box is filled.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            }
            addView(editText)
        }
        // Added last so it sits at index count; it is laid out over the whole view and drawn above
        // the boxes, so taps on the boxes reach its click listener.
        val v = View(context)
        v.setOnClickListener {
            // When the code is complete and all boxes are disabled, only the last box is
            // re-enabled and focused so a delete can start; otherwise refreshState refocuses the
            // first empty box.
            val lastEditText = getChildAt(count - 1) as EditText
            if (lastEditText.text.isNotEmpty()) {
                lastEditText.isEnabled = true
                lastEditText.focusAndShowKeyboard()
                lastEditText.isCursorVisible = true
            } else {
                refreshState()
            }
        }
        addView(v)
    }

    /**
     * Scans right to left and empties the first box holding a digit; with "12" in four boxes, box
     * 1 is cleared. The clear fires afterTextChanged, which refocuses.
     */
    private fun clearLastDigit() {
        for (i in count - 1 downTo 0) {
            val editText = getChildAt(i) as EditText
            if (editText.text.length == 1) {
                editText.setText("")
                break
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        synchronized(this) {
            refreshState()
        }
    }

    /**
     * Boxes are enabled left to right up to the first empty one, which gets focus; with "12" in
     * four boxes, boxes 0 to 2 are enabled, box 2 is focused and box 3 is left as it was.
     */
    private fun refreshState() {
        val stringBuilder = StringBuffer()
        for (i in 0 until count) {
            val editText = getChildAt(i) as EditText
            val text = editText.text.toString()
            stringBuilder.append(text)
        }
        listener?.invoke(stringBuilder.toString(),stringBuilder.length == count )
        for (i in 0 until count) {
            val editText = getChildAt(i) as EditText
            getChildAt(i).isEnabled = true
            if (editText.text.isEmpty()) {
                editText.focusAndShowKeyboard()
                editText.isCursorVisible = true
                break
            } else if (i == count - 1 && editText.text.isNotEmpty()) {
                for (j in 0 until count) getChildAt(j).isEnabled = false
                val lastEditText = getChildAt(count - 1) as EditText
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(lastEditText.windowToken, 0)
                lastEditText.isCursorVisible = false
                lastEditText.clearFocus()
                break
            }
        }
    }

    /**
     * Only the last box's state is captured, since onKey needs it only for a delete on that box.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {
        val editText = getChildAt(count - 1) as EditText
        lastEmpty = editText.text.isEmpty()
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {
    }

    private fun EditText.focusAndShowKeyboard() {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoFocus) {
            // After a 200 ms delay, focus moves to the first empty box and the keyboard is shown.
            postDelayed({
                refreshState()
            }, 200)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Underlines are drawn only when a box width is known.
        if (itemWidth == 0f)
            return
        paint.isAntiAlias = true
        paint.color = lineColor
        paint.strokeWidth = lineWidth
        val childWidth = if (itemWidth != 0f) itemWidth.toInt() else height
        // Integer spacing, as in onLayout: width 400, childWidth 80 and count 4 give (400 - 320) /
        // 3 = 26, so boxes start at 0, 106, 212 and 318.
        val spacing = (width - childWidth * count) / (count - 1)
        for (i in 0 until count) {
            val left = (spacing + childWidth) * i
            canvas?.drawLine(
                left.toFloat(),
                height - lineWidth,
                (left + childWidth).toFloat(),
                height - lineWidth,
                paint
            )
        }
    }

    /**
     * After a delete on the last box, that box usually empties itself through normal editing, so a
     * digit is cleared only if the box was already empty. On any other box, the nearest filled box
     * to the left is cleared. Returning false lets the EditText handle the key as usual.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when {
            (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_UP) -> {
                if (view?.tag == count - 1) {
                    if (lastEmpty) {
                        clearLastDigit()
                    }
                    lastEmpty = true
                } else {
                    clearLastDigit()
                }
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (widthRatio != 1f)
            // Width 400 and ratio 0.8 give itemWidth 80.
            itemWidth = width * widthRatio / 4

        // With no item width, each box is as wide as the view is tall.
        val childWidth = if (itemWidth != 0f) itemWidth.toInt() else height
        val spacing = (width - childWidth * count) / (count - 1)

        for (index in 0 until count) {
            val editText = getChildAt(index) as EditText

            // Child 0's LayoutParams object is resized and then assigned to every box, so all
            // boxes share one instance.
            val layoutParams = getChildAt(0).layoutParams.also {
                it.width = childWidth
                it.height = height
            }

            getChildAt(index).layoutParams = layoutParams

            val left = (spacing + childWidth) * index
            editText.layout(left, 0, left + childWidth, height)
        }
        // The overlay spans the full view, above all boxes.
        getChildAt(count).layout(0, 0, width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The raw spec sizes are kept whatever the spec mode; onLayout and onDraw size everything
        // from them.
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

}
