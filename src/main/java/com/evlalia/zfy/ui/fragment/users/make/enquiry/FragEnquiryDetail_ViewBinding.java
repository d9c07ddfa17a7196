/*
 * Copies references to the enquiry-detail views out of an inflated layout into fields of a
 * FragEnquiryDetail (or a subclass), and later clears them. The constructor looks up each view
 * under source by its resource id and casts it to the field's type. The quoted field description
 * labels the failure if a lookup fails. unbind nulls the same fields and drops the target, so it
 * is meant to run once, after construction.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.DoubleTextShowView;

/**
 * Generic over T so one binding class serves FragEnquiryDetail and any subclass that inherits its
 * view fields.
 */
public class FragEnquiryDetail_ViewBinding<T extends FragEnquiryDetail> implements Unbinder {
    /**
     * Holds the fragment whose fields are filled; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Butter Knife's findRequiredViewAsType throws when an id is missing from source or the view
     * is not the requested class, so the layout must contain every id below.
     */
    public FragEnquiryDetail_ViewBinding(T target, View source) {
        this.target = target;

        target.enquiryDetailImage = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_image, "field 'enquiryDetailImage'", ImageView.class);
        target.enquiryDetailTitle = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_title, "field 'enquiryDetailTitle'", TextView.class);
        target.enquiryDetailNo = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_no, "field 'enquiryDetailNo'", TextView.class);
        target.enquiryDetailDate = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_date, "field 'enquiryDetailDate'", TextView.class);
        target.enquiryDetailExpectedDate = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_expected_date, "field 'enquiryDetailExpectedDate'", TextView.class);
        target.enquiryDetailPrice = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_price, "field 'enquiryDetailPrice'", TextView.class);
        // The category and count rows are DoubleTextShowView rather than TextView; each lookup is
        // independent, so the cate2-before-cate1 order has no effect.
        target.enquiryDetailCate2 = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_cate2, "field 'enquiryDetailCate2'", DoubleTextShowView.class);
        target.enquiryDetailCate1 = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_cate1, "field 'enquiryDetailCate1'", DoubleTextShowView.class);
        target.enquiryDetailCate3 = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_cate3, "field 'enquiryDetailCate3'", DoubleTextShowView.class);
        target.enquiryDetailCate4 = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_cate4, "field 'enquiryDetailCate4'", DoubleTextShowView.class);
        target.enquiryDetailNumber = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_number, "field 'enquiryDetailNumber'", DoubleTextShowView.class);
        target.enquiryDetailNumberNeedle = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_number_needle, "field 'enquiryDetailNumberNeedle'", DoubleTextShowView.class);
        target.enquiryDetailNumberColor = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_number_color, "field 'enquiryDetailNumberColor'", DoubleTextShowView.class);
        target.enquiryDetailTestRequire = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_test_Require, "field 'enquiryDetailTestRequire'", TextView.class);
        target.enquiryDetailDes = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_des, "field 'enquiryDetailDes'", TextView.class);
        target.enquiryDetailFabricRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_fabric_recycler, "field 'enquiryDetailFabricRecycler'", RecyclerView.class);
        target.enquiryDetailSizeRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_size_recycler, "field 'enquiryDetailSizeRecycler'", RecyclerView.class);
        target.enquiryDetailTechnologyRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_detail_technology_recycler, "field 'enquiryDetailTechnologyRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently nulling fields of a fragment that
        // may have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field stops the fragment from keeping the old view hierarchy
        // reachable after its view is destroyed.
        target.enquiryDetailImage = null;
        target.enquiryDetailTitle = null;
        target.enquiryDetailNo = null;
        target.enquiryDetailDate = null;
        target.enquiryDetailExpectedDate = null;
        target.enquiryDetailPrice = null;
        target.enquiryDetailCate2 = null;
        target.enquiryDetailCate1 = null;
        target.enquiryDetailCate3 = null;
        target.enquiryDetailCate4 = null;
        target.enquiryDetailNumber = null;
        target.enquiryDetailNumberNeedle = null;
        target.enquiryDetailNumberColor = null;
        target.enquiryDetailTestRequire = null;
        target.enquiryDetailDes = null;
        target.enquiryDetailFabricRecycler = null;
        target.enquiryDetailSizeRecycler = null;
        target.enquiryDetailTechnologyRecycler = null;

        // Clearing the target is what makes any later unbind hit the exception above.
        this.target = null;
    }
}
