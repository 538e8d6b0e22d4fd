package jp.tallevel.core.ui.kotlin

import androidx.appcompat.app.AppCompatActivity

/**
 * MGRe の画面の基底 Activity。
 * これを継承しない Activity では MGReBaseApplication.cancelNextStartup で onStartup を止める。
 */
abstract class MGReBaseActivity : AppCompatActivity()
