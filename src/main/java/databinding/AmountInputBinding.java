/*
 * Holds typed references to the views of a single-field entry dialog layout: title, message and
 * hint texts, a text input layout with its edit field, an error text, save and cancel buttons and
 * an inline banner. The constructor only stores the views it is given. It defines no bindable
 * variables or setters, so callers fill and read the views directly through the public fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

public abstract class AmountInputBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  public final InlineAdaptiveBannerAdView adBanner;

  public final MaterialButton cancelButton;

  public final AppCompatTextView errorText;

  public final AppCompatTextView hintText;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final TextView messageText;

  public final MaterialButton saveButton;

  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order, so a subclass must pass the views by position
   * exactly as listed here.
   */
  public AmountInputBinding(Object _bindingComponent, View _root,
      MaterialButton saveButton, MaterialButton cancelButton,
      AppCompatTextView titleText, InlineAdaptiveBannerAdView adBanner,
      TextView messageText, AppCompatTextView hintText,
      TextInputLayout inputLayout, TextInputEditText inputField,
      AppCompatTextView errorText) {
    super(_root, 0, _bindingComponent);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.adBanner = adBanner;
    this.messageText = messageText;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.errorText = errorText;
  }
}
