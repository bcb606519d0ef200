/* 替身（stand-in）：友盟自动更新 SDK 的检查结果；替身从不报告更新，所以它不带内容。 */
package com.umeng.update;

public class UpdateResponse {
}
