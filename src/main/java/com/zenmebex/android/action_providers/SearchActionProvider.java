package com.zenmebex.android.action_providers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ActionProvider;

import com.zenmebex.android.databinding.SearchActionProviderViewBinding;

/**
 * A search field in the action bar that hands each change of its text to its observer.
 */
public class SearchActionProvider extends ActionProvider {

    private ISearchActionObserver observer;

    public SearchActionProvider(Context context) {
        super(context);
    }

    public void setObserver(ISearchActionObserver observer) {
        this.observer = observer;
    }

    @Override
    public View onCreateActionView() {
        SearchActionProviderViewBinding binding = SearchActionProviderViewBinding.inflate(LayoutInflater.from(getContext()));
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (observer != null) {
                    observer.onSearch(s.toString());
                }
            }
        });
        return binding.getRoot();
    }
}
