package com.daltador.alive.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ContactusListModule;
import com.daltador.alive.databinding.FragmentContactUsItemBinding;

/**
 * One contact channel on the contact-us screen: its title and address, with a button that copies
 * the address to the clipboard.
 */
public class ContactUsItemView extends FrameLayout {
    private final FragmentContactUsItemBinding binding;

    public ContactUsItemView(Context context) {
        super(context);
        binding = FragmentContactUsItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnCopy.setOnClickListener(v -> copyAddress());
    }

    public void setData(ContactusListModule.ContactUsListInfo info) {
        binding.textTitle.setText(info.getTitle());
        binding.textUrl.setText(info.getUrl());
    }

    private void copyAddress() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null)
            return;
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", binding.textUrl.getText()));
        ContextHelper.showToastFromResource(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
    }
}
