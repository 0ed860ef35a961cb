/*
 * A vertical input bar with a text field, a face toggle button and a send button, above an emoji
 * grid panel that starts hidden. Grid callbacks insert face spans built by FaceUtil at the cursor,
 * or on backspace delete a whole "[...]" token. The face button swaps between the soft keyboard
 * and the panel, using 150 ms delayed steps. A global layout listener infers keyboard visibility
 * from the height gap of the visible frame, hides the panel when the keyboard appears and reports
 * the state to a ToggleCallback. Send hands the text to a SendCallback, then closes both panel and
 * keyboard.
 */
package com.lanviza.ForU.ui.view.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.SendCallback;
import com.lanviza.ForU.core.callback.ToggleCallback;
import com.lanviza.ForU.core.validate.EmojiInputFilter;
import com.lanviza.util.ValidationUtils;

/**
 * Emoji表情输入组件
 */
public class FaceInputView extends LinearLayout implements TextWatcher, ViewTreeObserver.OnGlobalLayoutListener, FaceGridLayout.OnBackSpace, FaceGridLayout.OnFaceClick{

	EditText contentEdt;
	
	private Button faceBtn,
					sendBtn;
	
	private ToggleCallback onChangedListener;
	
	private View mContentView;
	/**
	 * Last gap measured in onGlobalLayout between root height and visible frame height; starting
	 * at 0 means the first layout with any gap counts as a change.
	 */
	private int lastHeightDifference;
	
	Animation in;
	private Animation out;
	View faceView;
	
	/**
	 * These flags belong to each FaceInputView. Every instance tracks its own keyboard and panel
	 * state.
	 */
	private boolean isKeyboardShowing = false;
	boolean isFaceShowing = false;
	/**
	 * Static, so it is shared by every instance; onInterceptTouchEvent sets it on down/move and
	 * clears it on up/cancel, and hideFaceView also clears it.
	 */
	public static boolean onTouch = false;
	
	Context mContext;
	SendCallback mListener ;

	public FaceInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}
	
	public FaceInputView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	/**
	 * 删除按钮
	 */
	private void deleteFace() {
		// When the character before the cursor is "]" and some "[" precedes it, everything from
		// that last "[" to the cursor is removed as one face token. For example, "hi[smile]" with
		// cursor 9 deletes 2..9, leaving "hi". Otherwise one character is removed, and at cursor 0
		// nothing changes.
		int selectionIndex = contentEdt.getSelectionStart();
		
		String content = contentEdt.getText().toString();
		if(selectionIndex > 0) {
			String temp = content.substring(0, selectionIndex);
			
			int i = temp.lastIndexOf("]");
			if(i == temp.length() - 1 && temp.lastIndexOf("[") >= 0) {
				i = temp.lastIndexOf("[");
				contentEdt.getText().delete(i, selectionIndex);
			} else {
				contentEdt.getText().delete(selectionIndex - 1, selectionIndex);
			}
		}
	}
	/**
	 * 组件初始化
	 */
	private void initView() {
		// onGlobalLayout measures the window through this reference.
		mContentView = this;
		
		int color = mContext.getResources().getColor(R.color.face_bg);
		
		// 淡入动画
        in = AnimationUtils.loadAnimation(mContext, R.animator.face_in);
        // 淡出动画
        out = AnimationUtils.loadAnimation(mContext, R.animator.face_out);
		
		// 该视图的布局
		LinearLayout.LayoutParams lllp = new LayoutParams(LayoutParams.MATCH_PARENT, 
											LayoutParams.WRAP_CONTENT);
		
		// 组件垂直显示
		setOrientation(LinearLayout.VERTICAL);
		// The same params object is reused when faceView is added below, so both fill the width
		// and wrap their height.
		setLayoutParams(lllp);
		
		setBackgroundColor(color);
		
		// 填充内容区域
		View inputView = View.inflate(mContext, R.layout.face_et_input, this);
		// 神态编辑框
		contentEdt = (EditText) inputView.findViewById(R.id.et_content);
		// 弹出神态
		faceBtn = (Button)inputView.findViewById(R.id.btn_face);
		// 发送按钮
		sendBtn = (Button)inputView.findViewById(R.id.btn_send);
		
		faceBtn.setOnClickListener(mOnClickListener);
		sendBtn.setOnClickListener(mOnClickListener);
		
		// The 200 limit matches the capacity check in insertFace, which refuses a face token that
		// would not fit, rather than letting this filter cut it short.
		contentEdt.setFilters(new InputFilter[]{ new EmojiInputFilter(),new InputFilter.LengthFilter(200)});
		// Routing field taps through the shared listener lets a tap on the text close the face
		// panel.
		contentEdt.setOnClickListener( mOnClickListener );
		
		contentEdt.addTextChangedListener(this);
		contentEdt.requestFocus();
		
		// 神态区域
		faceView = View.inflate(mContext, R.layout.face_fl_emoji, null);
		faceView.setBackgroundColor(color);
		faceView.setVisibility(View.GONE);

		FaceGridLayout gridLayout = (FaceGridLayout)faceView.findViewById(R.id.ep_gl);
		
		gridLayout.setOnFaceClick(this);
		gridLayout.setOnBackSpace(this);
		
		// 添加神态布局到内容区域中
		addView(faceView, lllp);
		
		// 监听键盘布局的变化
		getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
	
	/**
	 * The flag and button icon change at once, but the panel only appears 150 ms later, after the
	 * hideKeyboard call the click handler makes just before.
	 */
	final void showFaceView() {
		isFaceShowing = true;
		faceBtn.setBackgroundResource( R.drawable.keyboard_selector );
		
		// 逻辑处理延时150毫秒后再进行动画操作
		new Handler().postDelayed(
				new Runnable() {
					public void run() {
						faceView.startAnimation(in);
						faceView.setVisibility(View.VISIBLE);
					}
				}, 150);
	}
	
	/**
	 * 键盘打开
	 */
	public void showKeyboard() {
		// toggleSoftInput flips the current keyboard state instead of forcing it open, so this
		// opens the keyboard only when it is hidden, as it is while the panel shows.
		new Handler().postDelayed(
				new Runnable() {
					public void run() {
						((InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}, 150);
	}
	
	public void hideFaceView() {
		onTouch = false;
		isFaceShowing = false;
		faceBtn.setBackgroundResource( R.drawable.face_selector );
		
		// 隐藏动画置入后，将gone值置入
		faceView.startAnimation(out);
		// Visibility becomes GONE right after the fade-out starts, without waiting for it to end.
		faceView.setVisibility(View.GONE);
	}
	
	public boolean isFaceShowing() {
		return isFaceShowing;
	}
	
	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		((InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
	}
	
	private void insertFace( FaceEmoji emoji ) {
		// Example: with 195 characters present and a 7-character token, 200 - 195 = 5 < 7, so
		// nothing is inserted.
		SpannableString spannableString = FaceUtil.getInstace().addFace(emoji.getId(), emoji.getCharacter());
		
		Editable editable = contentEdt.getEditableText();
		int length = 200 - editable.length();
		//目前已有的最大长度-已有文本的长度>=要插入的表情的长度,才能插入
		if(length >= spannableString.length()) {
			int curIndex = contentEdt.getSelectionStart();// 获取当前光标的位置
			// A cursor of -1, or one at or past the end, appends; any other position inserts at
			// the cursor.
			if( curIndex < 0 || curIndex >= editable.length() ) {
				editable.append(spannableString);
			} else {
				editable.insert(curIndex, spannableString);
			}
		}
	}
	
	
	private final DebouncedClickListener mOnClickListener = new DebouncedClickListener() {
		@Override
		public void onEffectClick(View v) {
			// Dispatches on the id of the clicked view; the face button toggles the panel, and
			// send also closes panel and keyboard, but does not clear the text.
			switch (v.getId()) {
			case R.id.btn_face: // 表情
				if(!isFaceShowing) {
					hideKeyboard();
					showFaceView();
				} else {
					hideFaceView();
					//延时显示
					showKeyboard();
				}
				break;
			case R.id.et_content: // 输入框
				if (isFaceShowing) {
					hideFaceView();
				}
				break;
			case R.id.btn_send: // 发送
				if(mListener != null) {
					mListener.onSend( contentEdt.getText().toString() );
				}
				hideFaceView();
				hideKeyboard();
				break;
			default:
				break;
			}
		}
	};
	
	
	/**
	 * The send button shows only while the text is non-empty by ValidationUtils.isEmpty; a null
	 * Editable hides it.
	 */
	public void afterTextChanged(Editable s) {
		if (s != null) {
			if (!ValidationUtils.isEmpty(s.toString())) {
				sendBtn.setVisibility(View.VISIBLE);
			} else {
				sendBtn.setVisibility(View.GONE);
			}
		} else {
			sendBtn.setVisibility(View.GONE);
		}
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	// 软键盘高度是否大于100像素，大于100像素说明软键盘显示；小于100像素说明软键盘被隐藏
	@Override
	public void onGlobalLayout() {
		// The gap is root height minus visible frame height. Example: root 1920 and visible
		// 0..1100 give 820 > 100, so the keyboard counts as shown and the panel is hidden. The
		// flag changes only when the gap changes, but the callback fires on every layout pass.
		Rect r = new Rect();
		// 获取屏幕的可见区域 
		mContentView.getWindowVisibleDisplayFrame(r);
		
		int screenHeight = mContentView.getRootView().getHeight(); 
		// 可见区域的高度和低地部被键盘或其它部件遮掩的区域的高度
		int heightDifference = screenHeight - (r.bottom - r.top);
		
		if (lastHeightDifference != heightDifference) {
			lastHeightDifference = heightDifference;
			// 键盘显示
			if (heightDifference > 100) {
				isKeyboardShowing = true;
				hideFaceView();
			} else {
				isKeyboardShowing = false;
			}
		}
		
		if (null != onChangedListener) {
			onChangedListener.onToggle(isKeyboardShowing);
		}
		
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first prevents a second registration, since initView already added this
		// listener.
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregistering on detach stops layout callbacks once the view leaves the window.
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		super.onDetachedFromWindow();
	}

	public void setOnSendContentListener(SendCallback listener) {
		this.mListener = listener;
	}

	public void setOnChangedListener(ToggleCallback onChangedListener) {
		this.onChangedListener = onChangedListener;
	}

	/**
	 * 设置提示内容
	 * @param hint
	 */
	public void setHint(String hint) {
		// A non-empty name gives a reply-style hint with that name; otherwise a default prompt
		// asking for a comment is used.
		if(!ValidationUtils.isEmpty(hint)) {
			contentEdt.setHint("回复："+hint);
		} else {
			contentEdt.setHint("请输入评论内容");
		}
	}

	
	/**
	 * 清除输入框的内容
	 */
	public void clearText() {
		if(contentEdt != null) {
			contentEdt.setText("");
		}
	}
	
	/**
	 * 获取输入框的内容
	 * @return
	 */
	public String getText() {
		// Returns null only if the field was never bound.
		return (contentEdt != null)?contentEdt.getText().toString(): null;
	}
	
	/**
	 * 不处理事件，直接将事件向下传递
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Only records touch state in onTouch; interception itself is left to the superclass.
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_POINTER_DOWN:
			onTouch = true;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			onTouch = false;
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(e);
	}

	@Override
	public void onFaceClick(FaceEmoji emoji) {
		insertFace( emoji );
	}

	@Override
	public void onBackSpace(FaceEmoji emoji) {
		deleteFace();
	}
	
	/**设置发送按钮能否被点击*/
	public void setSendBtnEnabled(boolean enabled) {
		if(sendBtn != null) {
			sendBtn.setEnabled(enabled);
		}
	}
}
