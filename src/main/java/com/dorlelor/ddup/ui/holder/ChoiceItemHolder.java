/*
 * Shows one option of a choice question: its prefix label and its HTML content, with images loaded
 * through GlideImageGetter into the content view.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.bean.Choice;
import com.dorlelor.ddup.databinding.HolderChoiceItemBinding;
import com.dorlelor.ddup.util.GlideImageGetter;

import java.util.Objects;

public class ChoiceItemHolder extends DataHolder<HolderChoiceItemBinding, Choice> {
    private String content;

    public ChoiceItemHolder(@NonNull ViewGroup viewGroup) {
        super(HolderChoiceItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onDataUpdated(@NonNull Choice data, @NonNull HolderChoiceItemBinding binding) {
        getBinding().tvChoice.setText(data.getPrefix());
        // The last content is cached so that rebinding the same option, as happens on every
        // selection refresh, skips reparsing the HTML and reloading its images; the prefix is
        // still set each time.
        if (!Objects.equals(content, data.getContent())) {
            content = data.getContent();
            getBinding().tvChoiceContent.setText(
                    Html.fromHtml(
                            data.getContent(),
                            new GlideImageGetter(getBinding().getRoot().getContext(), getBinding().tvChoiceContent),
                            null
                    )
            );
        }
    }
}
