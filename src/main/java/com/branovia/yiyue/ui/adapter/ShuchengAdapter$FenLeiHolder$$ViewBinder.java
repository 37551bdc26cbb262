/*
 * Looks up the four clickable LinearLayout entries of a FenLeiHolder row by id, stores them in the
 * holder's fields, and nulls those fields in unbind. The holder's constructor triggers bind
 * through ButterKnife.bind before it attaches click listeners, so every field must be set by then.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengAdapter$FenLeiHolder$$ViewBinder<T extends ShuchengAdapter.FenLeiHolder>  implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only names the field in the error thrown when the id is missing or the
        // view cannot be cast to LinearLayout.
        view = finder.findRequiredView(source, R.id.line_fenlei, "field 'lineFenlei'");
        target.lineFenlei = finder.castView(view, R.id.line_fenlei, "field 'lineFenlei'");

        view = finder.findRequiredView(source, R.id.line_paihang, "field 'linePaihang'");
        target.linePaihang = finder.castView(view, R.id.line_paihang, "field 'linePaihang'");

        view = finder.findRequiredView(source, R.id.line_mianfei, "field 'lineMianfei'");
        target.lineMianfei = finder.castView(view, R.id.line_mianfei, "field 'lineMianfei'");

        view = finder.findRequiredView(source, R.id.line_shudan, "field 'lineShudan'");
        target.lineShudan = finder.castView(view, R.id.line_shudan, "field 'lineShudan'");
    }

    @Override
    public void unbind(T target) {
        target.lineFenlei = null;
        target.linePaihang = null;
        target.lineMianfei = null;
        target.lineShudan = null;
    }
}
