/*
 * Extends an item view holder by inflating a password editor into the row's value panel and wiring
 * an eye toggle, a clear button and an error label to it. The clear button is shown only while the
 * field holds text. When the field gains focus, colours return to their normal values, the error
 * is hidden and the eye appears. When it loses focus, both buttons are hidden and, if a listener
 * is set, the listener validates the text; a non-empty message switches text and title to white
 * and shows the error. The listener's onFocusChanged gets false on gaining focus and true only
 * when validation fails. setLayoutWeight splits the row's LinearLayout weight between the app bar
 * and the value area.
 */
package app.ui.views;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;

public class PasswordInputView extends ItemViewHolder implements View.OnClickListener{

    private EditText inputField;
    private ImageView eyeButton;
    private View clearButton;
    private PasswordInputListener listener;
    private TextView errorText;
    private HeaderTextController titleBarController;
    private LinearLayout valueRoot;
    private LinearLayout appBar;

    /**
     * No length limit is applied.
     */
    public PasswordInputView(View itemView){
        this(itemView, null);
    }


    /**
     * A null maxLength leaves input unlimited. All views are wired here, so the holder is usable
     * right after construction.
     */
    public PasswordInputView(View itemView, Integer maxLength) {
        super(itemView);
        setupViews(maxLength);
    }

    private void setupViews(Integer maxLength) {
        LinearLayout valueLayout = (LinearLayout) itemView.findViewById(R.id.pnlValue);
        // Inflated without a parent; its layout params are supplied when it is added to
        // valueLayout further down.
        View inputView = LayoutInflater.from(valueLayout.getContext()).inflate(R.layout.control_settings_inputpassword, null);

        clearButton = inputView.findViewById(R.id.imgCancel);
        eyeButton = (ImageView) inputView.findViewById(R.id.btnEye);
        inputField = (EditText) inputView.findViewById(R.id.editText);
        errorText = (TextView) inputView.findViewById(R.id.txtError);
        // Tapping the error text moves focus back to the field, which in turn hides the error
        // through the focus listener.
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputField.requestFocus();
            }
        });

        // This call creates the title controller lazily from itemView, so the title bar is ready
        // before any colour changes below.
        getTitleBarController().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputField.requestFocus();
            }
        });

        valueRoot = (LinearLayout)itemView.findViewById(R.id.pnlValueRoot);
        appBar = (LinearLayout)itemView.findViewById(R.id.viewAppBar);

        if (maxLength != null) {
            // setFilters replaces any filters from the layout with this one. For example,
            // maxLength 8 stops further typed characters once 8 are present.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            inputField.setFilters(filterArray);
        }

        valueLayout.addView(inputView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));


        eyeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecked on every edit so the clear button tracks empty versus non-empty text.
                updateClearButtonVisibility();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    eyeButton.setVisibility(View.VISIBLE);
                    if(listener != null){
                        // Gaining focus reports false, signalling that no error is shown.
                        listener.onFocusChanged(false);
                    }

                    inputField.setHintTextColor(ContextHelper.getColor(R.color.lrp_gray2));
                    inputField.setTextColor(ContextHelper.getColor(R.color.lrp_gray2));
                    getTitleBarController().setTextColor(ContextHelper.getColor(R.color.lrp_black1));
                    updateClearButtonVisibility();
                    errorText.setVisibility(View.GONE);

                } else {
                    clearButton.setVisibility(View.GONE);
                    eyeButton.setVisibility(View.GONE);
                    if(listener != null){
                        // Validation runs only with a listener. A null or empty message leaves the
                        // colours from the focus-gain branch and the error hidden.
                        String error = listener.validate(inputField.getText().toString());
                        if(!TextUtils.isEmpty(error)){
                            listener.onFocusChanged(true);

                            inputField.setHintTextColor(ContextHelper.getColor(R.color.lrp_white));
                            inputField.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                            getTitleBarController().setTextColor(ContextHelper.getColor(R.color.lrp_white));
                            errorText.setText(error);
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Sets the initial button state for whatever text the inflated field starts with.
        updateClearButtonVisibility();
    }

    private void updateClearButtonVisibility(){
        if (inputField.getText().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBackgroundColorRes(int res){
        View item = this.getItemView().findViewById(R.id.pnlContent);
        if(item != null){
            item.setBackgroundColor(ContextHelper.getColor(res));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == eyeButton.getId()) {

            // The check below is exact equality, so any other input type, including one with extra
            // flags, falls to the else branch and becomes a hidden password.
            int type = inputField.getInputType();

            // The selection is read before setInputType and restored afterwards so the cursor
            // stays where it was.
            int start = inputField.getSelectionStart();
            int end = inputField.getSelectionEnd();

            // toggle between hidden and visible password, keeping the selection
            if (type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                        .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                eyeButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.eye_blocked));
            } else {
                inputField.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.eye));
            }
            inputField.setSelection(start, end);

        }else if(view.getId() == clearButton.getId()){
            // setText fires the TextWatcher, which also hides the clear button through
            // updateClearButtonVisibility.
            inputField.setText("");
            clearButton.setVisibility(View.GONE);
        }
    }

    public String getText() {
        return inputField.getText().toString();
    }

    /**
     * Created on first use and then shared by setupViews, setTitle and the focus handler.
     */
    public HeaderTextController getTitleBarController() {
        if (titleBarController == null) {
            titleBarController = new HeaderTextController(itemView);
        }
        return titleBarController;
    }

    public void setTitle(String title){
        getTitleBarController().setText(title);
    }

    public void setListener(PasswordInputListener listener){
        this.listener = listener;
    }

    /**
     * Only values above 1 are rejected. For example, weight 0.3 gives the app bar 0.3 and the
     * value area 1 - 0.3 = 0.7.
     */
    public void setLayoutWeight(float weight){
        if(weight > 1){
            throw new IllegalArgumentException("Min value = 0 Max value = 1");
        }

        LinearLayout.LayoutParams appBarParams = (LinearLayout.LayoutParams)appBar.getLayoutParams();
        LinearLayout.LayoutParams valueRootParams = (LinearLayout.LayoutParams)valueRoot.getLayoutParams();

        LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, weight);

        // New params replace the old ones, so gravity and margins are copied across to keep the
        // existing placement.
        newParams.gravity = appBarParams.gravity;
        newParams.setMargins(appBarParams.leftMargin, appBarParams.topMargin, appBarParams.rightMargin, appBarParams.bottomMargin);
        appBar.setLayoutParams(newParams);

        newParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1 - weight);

        newParams.gravity = valueRootParams.gravity;
        newParams.setMargins(valueRootParams.leftMargin, valueRootParams.topMargin, valueRootParams.rightMargin, valueRootParams.bottomMargin);
        valueRoot.setLayoutParams(newParams);
    }

    public interface PasswordInputListener{
        String validate(String text);
        void onFocusChanged(boolean hasFocus);
    }

    /**
     * Returns the same string as getText, in plain text whatever the eye toggle shows.
     */
    public String getPassword() {
        return getText();
    }

    /**
     * Colours the row's content panel with a colour resource, like setBackgroundColorRes.
     */
    public void setLineColor(int colorRes) {
        setBackgroundColorRes(colorRes);
    }
}
