/*
 * Abstract data-binding base for a layout with a list, an input field, a text and a submit button.
 * The constructor stores four of those views twice under two field names each. So submitButton and
 * btnSubmit, makeOwnText and tvMakeYourOwn, listView and rvList, and insertInput and etInsertData
 * point at the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextView;

public abstract class RecyclerInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etInsertData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ZeroTextView tvMakeYourOwn;

  @NonNull
  public final EditText insertInput;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ZeroTextView makeOwnText;

  @NonNull
  public final TextView submitButton;

  public RecyclerInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, ConstraintLayout container, EditText etInsertData, RecyclerView rvList,
      ZeroTextView tvHeading, ZeroTextView tvMakeYourOwn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field of a pair is final and set once here from the same argument, so the two names can
    // never diverge.
    this.submitButton = btnSubmit;
    this.makeOwnText = tvMakeYourOwn;
    this.listView = rvList;
    this.insertInput = etInsertData;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.etInsertData = etInsertData;
    this.rvList = rvList;
    this.tvMakeYourOwn = tvMakeYourOwn;
  }
}
