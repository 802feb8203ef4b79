package com.zalrorel.winkchat;

/**
 * <p>This class (and all other DataBindingInfo (android.databinding.DataBindingInfo) classes) is generated 
 * by data binding for internal use. They contain information necessary for incremental 
 * compilations. You can safely ignore them.</p>
 *
 */
public class DataBindingInfo {
}
