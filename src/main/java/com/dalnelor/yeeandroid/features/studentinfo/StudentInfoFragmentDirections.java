/*
 * Builds the navigation actions that leave the student info screen: action-only directions for
 * settings and the class dialog, a delegate to the global student info action, and three
 * argument-carrying classes for the phone dialog, the school selection dialog and the photos
 * screen. Each argument class keeps its values in a private map keyed by argument name, copies
 * them into a fresh Bundle in getArguments, and compares by action id plus those values. Factories
 * are static and constructors private, so the methods here are how these actions are obtained.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnelor.yeeandroid.FragmentDirections;
import com.dalnelor.yeeandroid.R;
import com.dalnelor.yeeandroid.features.photos.PhotosFragment;

import java.io.Serializable;
import java.util.HashMap;

public class StudentInfoFragmentDirections {
    /**
     * Returns the app-wide action to the student info fragment, built by FragmentDirections.
     */
    public static FragmentDirections.ActionGlobalStudentInfoFragment actionGlobalHome() {
        return FragmentDirections.actionGlobalStudentInfoFragment();
    }

    /**
     * The phone may be null: the constructor stores it without a check and getArguments then
     * writes a null string.
     */
    public static ModifyPhoneDialogAction actionToModifyPhoneDialog(String phone) {
        return new ModifyPhoneDialogAction(phone);
    }

    /**
     * Both values are required; a null province or city throws IllegalArgumentException from the
     * constructor.
     */
    public static SelectSchoolDialogAction actionToSelectSchoolDialog(String province,
            String city) {
        return new SelectSchoolDialogAction(province, city);
    }

    /**
     * Settings and class-dialog navigation carry no arguments, so a plain ActionOnlyNavDirections
     * holding the resource id is enough.
     */
    public static NavDirections actionToSettings() {
        return new ActionOnlyNavDirections(R.id.action_studentInfoFragment_to_settingsActivity);
    }

    /**
     * The mode is optional at creation; set it with setMode before navigating, otherwise
     * getArguments supplies the Sheet default.
     */
    public static PhotosAction actionToPhotos() {
        return new PhotosAction();
    }

    public static NavDirections actionStudentInfoFragmentToModifyClassDialog() {
        return new ActionOnlyNavDirections(R.id.action_studentInfoFragment_to_modifyClassDialog);
    }

    /**
     * Navigation to the phone dialog carrying one string argument named phone.
     */
    public static class ModifyPhoneDialogAction implements NavDirections {
        /**
         * Raw map from argument name to value; the constructor always puts phone, so the
         * containsKey checks in this class always succeed.
         */
        private final HashMap arguments = new HashMap();

        private ModifyPhoneDialogAction(String phone) {
            this.arguments.put("phone", phone);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The phone is put even when null, since the key is always present; the receiving side
            // then reads a null string.
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_studentInfoFragment_to_modifyPhoneDialog;
        }

        @SuppressWarnings("unchecked")
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ModifyPhoneDialogAction that = (ModifyPhoneDialogAction) object;
            // Comparing key presence first keeps an argument that was never set distinct from one
            // set to null.
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            // Null-aware comparison: two null phones are equal, a null and a non-null phone are
            // not.
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a null phone gives 31 * 1 + 0 = 31, and the final hash is 31 * 31 +
            // actionId.
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStudentInfoFragmentToModifyPhoneDialog(actionId=" + getActionId() + "){"
                    + "phone=" + getPhone()
                    + "}";
        }
    }

    /**
     * Navigation to the school selection dialog with a required province and city.
     */
    public static class SelectSchoolDialogAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SelectSchoolDialogAction(String province, String city) {
            // Province is checked and stored before city is checked, so a null city still throws
            // after province has been put into a map that is then discarded.
            if (province == null) {
                throw new IllegalArgumentException("Argument \"province\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("province", province);
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys are always present after construction, so both strings are always copied
            // into the bundle.
            if (arguments.containsKey("province")) {
                String province = (String) arguments.get("province");
                __result.putString("province", province);
            }
            if (arguments.containsKey("city")) {
                String city = (String) arguments.get("city");
                __result.putString("city", city);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_studentInfoFragment_to_selectSchoolDialog;
        }

        @SuppressWarnings("unchecked")
        public String getProvince() {
            return (String) arguments.get("province");
        }

        @SuppressWarnings("unchecked")
        public String getCity() {
            return (String) arguments.get("city");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SelectSchoolDialogAction that = (SelectSchoolDialogAction) object;
            // Province and city are compared in the same order as in the constructor, presence
            // first and then null-aware value.
            if (arguments.containsKey("province") != that.arguments.containsKey("province")) {
                return false;
            }
            if (getProvince() != null ? !getProvince().equals(that.getProvince()) : that.getProvince() != null) {
                return false;
            }
            if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
                return false;
            }
            if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash mixes province, city and action id in that order with multiplier 31, so
            // swapping the province and city values generally changes it.
            result = 31 * result + (getProvince() != null ? getProvince().hashCode() : 0);
            result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStudentInfoFragmentToSelectSchoolDialog(actionId=" + getActionId() + "){"
                    + "province=" + getProvince()
                    + ", city=" + getCity()
                    + "}";
        }
    }

    /**
     * Navigation to the photos screen with one optional mode argument.
     */
    public static class PhotosAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private PhotosAction() {
        }

        /**
         * Returns this so calls can chain, as in actionToPhotos().setMode(mode); a null mode
         * throws IllegalArgumentException and leaves the map unchanged.
         */
        public PhotosAction setMode(PhotosFragment.Mode mode) {
            if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mode", mode);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("mode")) {
                PhotosFragment.Mode mode = (PhotosFragment.Mode) arguments.get("mode");
                // Picks the bundle encoding from the Mode class: Parcelable when Mode implements
                // it, otherwise Serializable, otherwise an UnsupportedOperationException; if Mode
                // is an enum it is Serializable by language rule and takes the second branch
                // unless it also implements Parcelable.
                if (Parcelable.class.isAssignableFrom(PhotosFragment.Mode.class) || mode
                        == null) {
                    __result.putParcelable("mode", Parcelable.class.cast(mode));
                } else if (Serializable.class.isAssignableFrom(PhotosFragment.Mode.class)) {
                    __result.putSerializable("mode", Serializable.class.cast(mode));
                } else {
                    throw new UnsupportedOperationException(PhotosFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without an explicit mode the bundle carries the default Sheet mode
                PhotosFragment.Mode mode = PhotosFragment.Mode.Sheet;
                // This cast is not guarded by a type check; it succeeds when Mode is serializable,
                // such as any Java enum, and otherwise throws ClassCastException.
                __result.putSerializable("mode", (Serializable) mode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_studentInfoFragment_to_photosFragment;
        }

        @SuppressWarnings("unchecked")
        public PhotosFragment.Mode getMode() {
            // Returns null when setMode was never called, even though getArguments then writes
            // Sheet; equals, hashCode and toString all see that unset state.
            return (PhotosFragment.Mode) arguments.get("mode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PhotosAction that = (PhotosAction) object;
            // An action with no mode is not equal to one with Sheet set explicitly, though both
            // produce the same bundle.
            if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                return false;
            }
            if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no mode set the first step is 31 * 1 + 0 = 31 before the action id is added.
            result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStudentInfoFragmentToPhotosFragment(actionId=" + getActionId() + "){"
                    + "mode=" + getMode()
                    + "}";
        }
    }
}
