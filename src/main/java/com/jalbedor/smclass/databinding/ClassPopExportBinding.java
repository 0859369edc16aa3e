/*
 * Binds the class_pop_export layout, a LinearLayout root with two TextViews. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the two children in order
 * and returns a holder only if both are found. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.jalbedor.smclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.smclass.R;

public final class ClassPopExportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * classImportFormFile and classImportFormScan are final and non-null on any instance, because
     * bind constructs the holder only after both lookups succeed.
     */
    @NonNull
    public final TextView classImportFormFile;

    @NonNull
    public final TextView classImportFormScan;

    private ClassPopExportBinding(@NonNull LinearLayout rootView,
            @NonNull TextView classImportFormFile, @NonNull TextView classImportFormScan) {
        this.rootView = rootView;
        this.classImportFormFile = classImportFormFile;
        this.classImportFormScan = classImportFormScan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassPopExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassPopExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated LinearLayout is returned, and the optional parent
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.class_pop_export, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassPopExportBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // class_import_form_file is checked before class_import_form_scan; when both are
            // absent, only class_import_form_file appears in the message.
            id = R.id.class_import_form_file;
            TextView classImportFormFile = rootView.findViewById(id);
            if (classImportFormFile == null) {
                break missingId;
            }

            id = R.id.class_import_form_scan;
            TextView classImportFormScan = rootView.findViewById(id);
            if (classImportFormScan == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of class_pop_export is not a LinearLayout.
            return new ClassPopExportBinding((LinearLayout) rootView, classImportFormFile,
                classImportFormScan);
        }
        // For example, if only class_import_form_scan is missing, id was last set to
        // R.id.class_import_form_scan, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
