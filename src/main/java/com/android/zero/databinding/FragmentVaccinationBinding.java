package com.android.zero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.zero.R;

/**
 * View binding for fragment_vaccination.xml, in the form the view-binding generator writes.
 */
public final class FragmentVaccinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton age18;

  @NonNull
  public final RadioButton age45;

  @NonNull
  public final TextView autoBook;

  @NonNull
  public final TextView autoBookStatic;

  @NonNull
  public final TextView backendInfoText;

  @NonNull
  public final TextView cowinRegister;

  @NonNull
  public final CheckBox disableAlertsButton;

  @NonNull
  public final RadioGroup doseCount;

  @NonNull
  public final RadioButton doseOne;

  @NonNull
  public final RadioButton doseTwo;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pinCode;

  @NonNull
  public final LinearLayout pinCodeContainer;

  @NonNull
  public final RadioGroup radioVaccineName;

  @NonNull
  public final RadioGroup radioVaccineType;

  @NonNull
  public final TextView registerForAlert;

  @NonNull
  public final Spinner selectCity;

  @NonNull
  public final Spinner selectState;

  @NonNull
  public final TextView subHeading1;

  @NonNull
  public final TextView subHeading2;

  @NonNull
  public final TextView subHeading3;

  @NonNull
  public final TextView tutorialToRegister;

  @NonNull
  public final RadioButton typePin;

  @NonNull
  public final RadioButton typeState;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView vaccineShare;

  private FragmentVaccinationBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton age18, @NonNull RadioButton age45, @NonNull TextView autoBook, @NonNull TextView autoBookStatic, @NonNull TextView backendInfoText, @NonNull TextView cowinRegister, @NonNull CheckBox disableAlertsButton, @NonNull RadioGroup doseCount, @NonNull RadioButton doseOne, @NonNull RadioButton doseTwo, @NonNull EditText mobile, @NonNull EditText pinCode, @NonNull LinearLayout pinCodeContainer, @NonNull RadioGroup radioVaccineName, @NonNull RadioGroup radioVaccineType, @NonNull TextView registerForAlert, @NonNull Spinner selectCity, @NonNull Spinner selectState, @NonNull TextView subHeading1, @NonNull TextView subHeading2, @NonNull TextView subHeading3, @NonNull TextView tutorialToRegister, @NonNull RadioButton typePin, @NonNull RadioButton typeState, @NonNull EditText userName, @NonNull TextView vaccineShare) {
    this.rootView = rootView;
    this.age18 = age18;
    this.age45 = age45;
    this.autoBook = autoBook;
    this.autoBookStatic = autoBookStatic;
    this.backendInfoText = backendInfoText;
    this.cowinRegister = cowinRegister;
    this.disableAlertsButton = disableAlertsButton;
    this.doseCount = doseCount;
    this.doseOne = doseOne;
    this.doseTwo = doseTwo;
    this.mobile = mobile;
    this.pinCode = pinCode;
    this.pinCodeContainer = pinCodeContainer;
    this.radioVaccineName = radioVaccineName;
    this.radioVaccineType = radioVaccineType;
    this.registerForAlert = registerForAlert;
    this.selectCity = selectCity;
    this.selectState = selectState;
    this.subHeading1 = subHeading1;
    this.subHeading2 = subHeading2;
    this.subHeading3 = subHeading3;
    this.tutorialToRegister = tutorialToRegister;
    this.typePin = typePin;
    this.typeState = typeState;
    this.userName = userName;
    this.vaccineShare = vaccineShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.age_18;
      RadioButton age18 = ViewBindings.findChildViewById(rootView, id);
      if (age18 == null) {
        break missingId;
      }

      id = R.id.age_45;
      RadioButton age45 = ViewBindings.findChildViewById(rootView, id);
      if (age45 == null) {
        break missingId;
      }

      id = R.id.auto_book;
      TextView autoBook = ViewBindings.findChildViewById(rootView, id);
      if (autoBook == null) {
        break missingId;
      }

      id = R.id.auto_book_static;
      TextView autoBookStatic = ViewBindings.findChildViewById(rootView, id);
      if (autoBookStatic == null) {
        break missingId;
      }

      id = R.id.backend_info_text;
      TextView backendInfoText = ViewBindings.findChildViewById(rootView, id);
      if (backendInfoText == null) {
        break missingId;
      }

      id = R.id.cowin_register;
      TextView cowinRegister = ViewBindings.findChildViewById(rootView, id);
      if (cowinRegister == null) {
        break missingId;
      }

      id = R.id.disable_alerts_button;
      CheckBox disableAlertsButton = ViewBindings.findChildViewById(rootView, id);
      if (disableAlertsButton == null) {
        break missingId;
      }

      id = R.id.dose_count;
      RadioGroup doseCount = ViewBindings.findChildViewById(rootView, id);
      if (doseCount == null) {
        break missingId;
      }

      id = R.id.dose_one;
      RadioButton doseOne = ViewBindings.findChildViewById(rootView, id);
      if (doseOne == null) {
        break missingId;
      }

      id = R.id.dose_two;
      RadioButton doseTwo = ViewBindings.findChildViewById(rootView, id);
      if (doseTwo == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pin_code;
      EditText pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.pin_code_container;
      LinearLayout pinCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeContainer == null) {
        break missingId;
      }

      id = R.id.radio_vaccine_name;
      RadioGroup radioVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (radioVaccineName == null) {
        break missingId;
      }

      id = R.id.radio_vaccine_type;
      RadioGroup radioVaccineType = ViewBindings.findChildViewById(rootView, id);
      if (radioVaccineType == null) {
        break missingId;
      }

      id = R.id.register_for_alert;
      TextView registerForAlert = ViewBindings.findChildViewById(rootView, id);
      if (registerForAlert == null) {
        break missingId;
      }

      id = R.id.select_city;
      Spinner selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.select_state;
      Spinner selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.sub_heading_1;
      TextView subHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (subHeading1 == null) {
        break missingId;
      }

      id = R.id.sub_heading_2;
      TextView subHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (subHeading2 == null) {
        break missingId;
      }

      id = R.id.sub_heading_3;
      TextView subHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (subHeading3 == null) {
        break missingId;
      }

      id = R.id.tutorial_to_register;
      TextView tutorialToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tutorialToRegister == null) {
        break missingId;
      }

      id = R.id.type_pin;
      RadioButton typePin = ViewBindings.findChildViewById(rootView, id);
      if (typePin == null) {
        break missingId;
      }

      id = R.id.type_state;
      RadioButton typeState = ViewBindings.findChildViewById(rootView, id);
      if (typeState == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vaccine_share;
      TextView vaccineShare = ViewBindings.findChildViewById(rootView, id);
      if (vaccineShare == null) {
        break missingId;
      }

      return new FragmentVaccinationBinding((ConstraintLayout) rootView, age18, age45, autoBook, autoBookStatic, backendInfoText, cowinRegister, disableAlertsButton, doseCount, doseOne, doseTwo, mobile, pinCode, pinCodeContainer, radioVaccineName, radioVaccineType, registerForAlert, selectCity, selectState, subHeading1, subHeading2, subHeading3, tutorialToRegister, typePin, typeState, userName, vaccineShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
