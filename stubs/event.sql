-- Stand-in for the event data that the app gets from its server.
INSERT INTO ClassMappings VALUES ('Exhibitor Groups', 'ExhibitorGroup');
INSERT INTO ExhibitorGroups VALUES (1, 'g1', 'Bots', '', 1, 1, 1), (2, 'g2', 'Apps', '', 2, 1, 1), (3, 'g3', 'Arms', 'g1', 1, 1, 1), (4, 'g4', 'Cars', 'g1', 2, 1, 1);
INSERT INTO Exhibitors VALUES (1, 'e1', 'Acro'), (2, 'e2', 'Bolt'), (3, 'e3', 'Robo'), (4, 'e4', 'Rover');
INSERT INTO ExhibitorGroupLinks VALUES ('g1', 'e1'), ('g3', 'e2'), ('g2', 'e3'), ('g4', 'e4');
INSERT INTO MapLocations VALUES ('e1', 'A1'), ('e2', 'A2'), ('e3', 'B1'), ('e4', 'A4');
