/*
 * Holds fixed option tables as public static final arrays: two Float scale lists and four String
 * label lists. Final fixes only the references, not the array contents, and the padded spaces
 * inside some labels are part of the strings.
 */
package app.schedule;

public class ShiftConfig {
    //倍率
    public static final Float[] multipliers = {1.0f,1.5f,2.0f,2.5f,3.0f,4.0f,5.0f,6.0f};
    //倍率选项
    public static final Float[] scaleOptions = {0.5f,1.0f,1.5f,2.0f};
    //班次配置
    public static final String[] shiftNames = {"白班", "夜班", "早班", "中班", "晚班", "休息"};
    //年月类型
    public static final String[] dateRangeTypes = {"按    月", "按    年", "自定义"};
    //完工状态
    public static final String[] statusFilters = {"全    部", "已完工", "进行中"};
}
