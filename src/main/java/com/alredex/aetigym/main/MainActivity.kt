/*
 * Applies the app theme, inflates the main layout and stores the NavController of the
 * navHostFragment view.
 */
package com.alredex.aetigym.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alredex.aetigym.R

class MainActivity : AppCompatActivity() {
    private lateinit var navigationController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and layout inflation so the layout takes this theme.
        setTheme(R.style.AetiTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigationController = findNavController(R.id.navHostFragment)
    }
}
