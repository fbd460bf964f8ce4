/*
 * Collects seven lists of CarConfig entries, one per search dimension such as source,
 * transmission, type, mileage, displacement, emission standard and color. The fields are public
 * with no accessors, so callers assign and read the lists directly, and each list stays null until
 * assigned.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;
import java.util.List;

/**
 * 更多搜索配置数据返回数据
 */
public class MoreSearchResult implements Serializable {
    /**
     * Fixed so serialized instances keep matching this class; changing it breaks reading earlier
     * serialized forms.
     */
    private static final long serialVersionUID = -4847137503099503812L;
    /**
     * 车源
     */
    public List<CarConfig> SourceData;
    /**
     * 变速箱
     */
    public List<CarConfig> TransmissionData;
    /**
     * 车型
     */
    public List<CarConfig> CarTypeData;

    /**
     * 里程
     */
    public List<CarConfig> MileageData;

    /**
     * 排量
     */
    public List<CarConfig> OutputData;

    /**
     * 排放标准
     */
    public List<CarConfig> OutPutStandardData;

    /**
     * 颜色
     */
    public List<CarConfig> ColorData;

    @Override
    public String toString() {
        return "MoreSearchResult [SourceData=" + SourceData
                + ", TransmissionData=" + TransmissionData + ", CarTypeData="
                + CarTypeData + ", MileageData=" + MileageData
                + ", OutputData=" + OutputData + ", OutPutStandardData="
                + OutPutStandardData + ", ColorData=" + ColorData + "]";
    }

}
