// Stand-in for the XUI library's MaterialDialog: an AlertDialog with a title, a message or a list, and
// positive/negative buttons (optionally coloured); the positive callback gets (dialog, which).
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;

/**
 * Builds on the platform AlertDialog rather than on XUI's own dialog layout. Because of that,
 * button colours can only be set in onCreate, once AlertDialog has created its buttons.
 */
public class MaterialDialog extends AlertDialog {
    private final Builder mBuilder;

    protected MaterialDialog(final Builder builder) {
        super(builder.context);
        mBuilder = builder;
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(builder.context);
            list.setLayoutManager(builder.layoutManager);
            list.setAdapter(builder.adapter);
            if (builder.adapter instanceof MaterialSimpleListAdapter) {
                ((MaterialSimpleListAdapter) builder.adapter).setDialog(this);
            }
            setView(list);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.onPositive != null) builder.onPositive.onClick(MaterialDialog.this, which);
                }
            });
        }
        // The negative button only dismisses the dialog. This stub's builder has no onNegative
        // callback, unlike XUI's.
        if (builder.negativeText != null) setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder.positiveColor != null && getButton(BUTTON_POSITIVE) != null) {
            getButton(BUTTON_POSITIVE).setTextColor(mBuilder.positiveColor);
        }
        if (mBuilder.negativeColor != null && getButton(BUTTON_NEGATIVE) != null) {
            getButton(BUTTON_NEGATIVE).setTextColor(mBuilder.negativeColor);
        }
    }

    /**
     * Here the second argument is AlertDialog's int button id. XUI's callback passes a
     * DialogAction instead.
     */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, int which);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText;
        Integer positiveColor, negativeColor;
        SingleButtonCallback onPositive;
        RecyclerView.Adapter<?> adapter;
        RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
