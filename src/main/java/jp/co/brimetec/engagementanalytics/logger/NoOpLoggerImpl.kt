package jp.co.brimetec.engagementanalytics.logger

// Loggerのデフォルト実装(何もしない)をそのまま使う
internal class NoOpLoggerImpl : Logger
