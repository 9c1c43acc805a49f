/*
 * Blank fragment for the "/main/empty" route, used where a real page is not available. It inflates
 * the empty layout, binds its own views and keeps the returned Unbinder for release in
 * onDestroyView. Once the activity exists it also binds the host activity and injects route
 * arguments.
 */
package com.lorvavio.cdd.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.base.AbsFragmentView;

@Route(path = "/main/empty", group = "m_main")
public class EmptyFragment extends AbsFragmentView {

    private Unbinder binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.empty,container,false);
        // The Unbinder is held so onDestroyView can release this binding; onDestroyView relies on
        // it being set here.
        binding = ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the host activity's views, separate from the fragment binding stored in binding,
        // which is the only one released in onDestroyView.
        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);
    }
}
