package com.welnelia.arcadiaslots;

import org.junit.Test;

/**
 * Starts the app in its host and prints what the running screen holds. Run it with
 * mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppCase {
	@Test
	public void start() {
		launch();
		// Gives the app 3 s before the screen is read.
		idle(3000);
		// Prints the class of the running scene's first child.
		System.out.println("Screen: " + scene().getChildren().get(0).getClass().getSimpleName());
		System.out.println("Labels: " + labels());
		System.out.println("Menu items: " + selectors());
	}
}
